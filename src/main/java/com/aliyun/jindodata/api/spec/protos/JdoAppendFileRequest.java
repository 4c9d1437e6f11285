/*
 * Mutable holder for an append-file request: the target path and an optional extra options list.
 * Each is null by default and stored by reference as set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoAppendFileRequestProto; fields unset keep the table's defaults.
 */
public class JdoAppendFileRequest {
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
