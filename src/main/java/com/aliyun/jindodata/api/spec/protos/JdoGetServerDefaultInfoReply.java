/*
 * Plain holder for the server-default-info reply, carrying a single JdoServerDefaultInfo that
 * stays null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetServerDefaultInfoReply {
  public JdoServerDefaultInfo getServerDefaultInfo() {
    return serverDefaultInfo;
  }

  public void setServerDefaultInfo(JdoServerDefaultInfo serverDefaultInfo) {
    this.serverDefaultInfo = serverDefaultInfo;
  }

  private JdoServerDefaultInfo serverDefaultInfo = null;
}
