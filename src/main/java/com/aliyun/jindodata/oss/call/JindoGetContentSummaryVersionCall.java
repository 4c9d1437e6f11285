/*
 * Computes a content summary through the base summary call with its extra flag fixed to true.
 * Timing stats are reported under getContentSummaryVersion, using the path given to the
 * constructor.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.call.JindoGetContentSummaryCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoGetContentSummaryVersionCall extends JindoGetContentSummaryCall {

  public JindoGetContentSummaryVersionCall(JindoCoreContext context,
                                           Path path) throws IOException {
    super(context, path, true);
  }

  @Override
  protected void logStats() {
    FsStats.logStats("getContentSummaryVersion", path, null, 0, null, stopWatch.now(), "6.5.6-nextarch");
  }
}
