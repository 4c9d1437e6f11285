/*
 * Deletes a path, optionally recursively, by reusing the base delete call with two fixed trailing
 * flags (false, true). Timing stats are recorded under the name deleteVersion.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.call.JindoDeleteCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoDeleteVersionCall extends JindoDeleteCall {

  public JindoDeleteVersionCall(JindoCoreContext context, Path path, boolean recursive) throws IOException {
    super(context, path, recursive, false, true);
  }

  @Override
  protected void logStats() {
    FsStats.logStats("deleteVersion", path, null, 0, null, stopWatch.now(), "6.5.6-nextarch");
  }
}
