/*
 * Carries a file status request: the target path and optional extra options, which are both null
 * by default.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileStatusRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  /**
   * A null field is left out of the message when the request is packed.
   */
  private String path = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
