/*
 * Holds a checksum request's path and extra-options list as a plain mutable object that
 * JdoGetFileChecksum2RequestProto packs and unpacks, with null meaning the field is absent.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileChecksum2Request {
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
