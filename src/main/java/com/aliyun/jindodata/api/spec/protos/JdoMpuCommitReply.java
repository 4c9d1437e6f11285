/*
 * Mutable bean of three strings: eTag, crc64 and versionId, each null until set. The crc64 value
 * is held as text, not as a number, and nothing parses it.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoMpuCommitReplyProto; fields unset keep the table's defaults.
 */
public class JdoMpuCommitReply {
  public String getETag() {
    return eTag;
  }

  public void setETag(String eTag) {
    this.eTag = eTag;
  }

  public String getCrc64() {
    return crc64;
  }

  public void setCrc64(String crc64) {
    this.crc64 = crc64;
  }

  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  private String eTag = null;
  private String crc64 = null;
  private String versionId = null;
}
