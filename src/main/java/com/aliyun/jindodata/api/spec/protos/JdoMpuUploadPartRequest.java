/*
 * Mutable bean with a path, an upload id, an int part number starting at 0 and an optional
 * extra-options list. Setters store values unchecked, so a part number explicitly set to 0 cannot
 * be told apart from one never set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoMpuUploadPartRequestProto; fields unset keep the table's defaults.
 */
public class JdoMpuUploadPartRequest {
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

  public int getPartNumber() {
    return partNumber;
  }

  public void setPartNumber(int partNumber) {
    this.partNumber = partNumber;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private String uploadId = null;
  private int partNumber = 0;
  private JdoExtraOptionsList extraOptionsList = null;
}
