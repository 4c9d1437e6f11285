/*
 * Mutable bean with a path, an upload id and an optional extra-options list, all null until set.
 * Setters store values as given, and the options list is kept by reference rather than copied.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoMpuAbortRequestProto; fields unset keep the table's defaults.
 */
public class JdoMpuAbortRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getUploadId() {
    return uploadId;
  }

  public void setUploadId(String uploadId) {
    this.uploadId = uploadId;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private String uploadId = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
