/*
 * Holds a path, a target size and an optional extra options list for a truncate call, each kept
 * exactly as its setter receives it.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoTruncateFileRequestProto; fields unset keep the table's defaults.
 */
public class JdoTruncateFileRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  /**
   * Starts at 0 when no size is set, while the references start null.
   */
  private long size = 0L;
  private JdoExtraOptionsList extraOptionsList = null;
}
