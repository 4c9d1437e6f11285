/*
 * Mutable holder for a put-object request: a path and an optional extra-options list, both null
 * until set.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoPutObjectRequest {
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
