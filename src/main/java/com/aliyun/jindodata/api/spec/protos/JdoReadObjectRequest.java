/*
 * Plain holder for a read-object request's path and extra options; both stay null until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoReadObjectRequest {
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

  private String path = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
