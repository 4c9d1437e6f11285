/*
 * Deletes a path through the inherited delete call, passing it two fixed true flags, and records
 * the elapsed time under the deleteFiles stats name.
 */
package com.aliyun.jindodata.impl.store.call;

import com.aliyun.jindodata.call.JindoDeleteCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoDeleteFilesIgnoreHiddenCall extends JindoDeleteCall {

  public JindoDeleteFilesIgnoreHiddenCall(JindoCoreContext coreContext, Path f) throws IOException {
    super(coreContext, f, true, true);
  }

  @Override
  protected void logStats() {
    FsStats.logStats("deleteFiles", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
  }
}
