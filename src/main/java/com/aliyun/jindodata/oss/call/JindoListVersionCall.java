/*
 * Lists a path, optionally recursively, through the base list call with its two trailing flags
 * fixed to true and false, logging stats as listVersion.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.call.JindoListCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import org.apache.hadoop.fs.Path;

public class JindoListVersionCall extends JindoListCall {

  public JindoListVersionCall(JindoCoreContext context, Path path, boolean recursive) {
    super(context, path, recursive, true, false);
  }

  @Override
  protected void logStats() {
    FsStats.logStats("listVersion", path, null, 0, null, stopWatch.now(), "6.5.6-nextarch");
  }
}
