/*
 * Lists entries under a path by passing maxKeys, marker, versionIdMarker and continuationToken
 * unchanged to the base iterative list call. The only behaviour added here is logging the call's
 * timing stats under the name IterativeVersionList.
 */
package com.aliyun.jindodata.oss.call;

import com.aliyun.jindodata.call.JindoIterativeListCall;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;

import org.apache.hadoop.fs.Path;

public class JindoVersionIterativeListCall extends JindoIterativeListCall {

  public JindoVersionIterativeListCall(JindoCoreContext context, Path path, int maxKeys,
                                       String marker, String versionIdMarker,
                                       String continuationToken) {
    super(context, path, maxKeys, marker, versionIdMarker, continuationToken);
  }

  @Override
  protected void logStats() {
    FsStats.logStats("IterativeVersionList", path, null, 0, null, stopWatch.now(), "6.5.6-nextarch");
  }
}
