/*
 * Mutable request bean holding a path and an optional JdoExtraOptionsList, both null by default;
 * null values are left out of the packed table.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRecoverLeaseRequest {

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
