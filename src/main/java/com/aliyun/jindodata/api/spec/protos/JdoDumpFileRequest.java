/*
 * Mutable request carrying a path and an extra-options list. Both default to null, and
 * JdoDumpFileRequestProto.pack skips any null field when it writes the buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * dump文件
 */
public class JdoDumpFileRequest {
  private String path = null;
  public String getPath() {
    return path;
  }
  public void setPath(String path) {
    this.path = path;
  }

  private JdoExtraOptionsList extraOptionsList = null;
  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }
  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

}
