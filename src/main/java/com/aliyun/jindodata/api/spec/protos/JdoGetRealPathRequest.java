/*
 * Plain holder for a real-path request, pairing the path with an optional extra-options list; both
 * stay null until set and are packed by JdoGetRealPathRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetRealPathRequest {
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
