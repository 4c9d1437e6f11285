/*
 * Holds a link status reply's file-status result as a plain mutable object, where null means no
 * status was set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileLinkStatusReply {
  public JdoFileStatusResult getStatus() {
    return status;
  }

  public void setStatus(JdoFileStatusResult status) {
    this.status = status;
  }

  private JdoFileStatusResult status = null;
}
