/*
 * Mutable bean of four strings: key, upload id, initiated and storage class, each null until set.
 * The initiated value is kept as raw text with no parsing, so its format is whatever the setter
 * received.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoObjectUploadInfoProto; fields unset keep the table's defaults.
 */
public class JdoObjectUploadInfo {
  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getUploadId() {
    return uploadId;
  }

  public void setUploadId(String uploadId) {
    this.uploadId = uploadId;
  }

  public String getInitiated() {
    return initiated;
  }

  public void setInitiated(String initiated) {
    this.initiated = initiated;
  }

  public String getStorageClass() {
    return storageClass;
  }

  public void setStorageClass(String storageClass) {
    this.storageClass = storageClass;
  }

  private String key = null;
  private String uploadId = null;
  private String initiated = null;
  private String storageClass = null;
}
