/*
 * Mutable record of the outcome of finalizing a file: where it ended up (uri, bucket,
 * destinationKey), request identifiers, integrity values (etag, crc64, clientCrc64), version and
 * upload identifiers, and the list of object parts. Each field is read and replaced through its
 * own getter and setter without checks, and references are stored and returned as given.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoFinalizeFileReplyProto; fields unset keep the table's defaults.
 */
public class JdoFinalizeFileReply {
  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public String getBucket() {
    return bucket;
  }

  public void setBucket(String bucket) {
    this.bucket = bucket;
  }

  public String getDestinationKey() {
    return destinationKey;
  }

  public void setDestinationKey(String destinationKey) {
    this.destinationKey = destinationKey;
  }

  public long getCreated() {
    return created;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public long getSaved() {
    return saved;
  }

  public void setSaved(long saved) {
    this.saved = saved;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public String getEtag() {
    return etag;
  }

  public void setEtag(String etag) {
    this.etag = etag;
  }

  /**
   * Both checksums are held as strings rather than numbers, so any comparison of crc64 with
   * clientCrc64 depends on both using the same text form.
   */
  public String getCrc64() {
    return crc64;
  }

  public void setCrc64(String crc64) {
    this.crc64 = crc64;
  }

  public String getClientCrc64() {
    return clientCrc64;
  }

  public void setClientCrc64(String clientCrc64) {
    this.clientCrc64 = clientCrc64;
  }

  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public String getUploadId() {
    return uploadId;
  }

  public void setUploadId(String uploadId) {
    this.uploadId = uploadId;
  }

  public JdoObjectPartList getObjectPartList() {
    return objectPartList;
  }

  /**
   * Keeps the list reference itself; if that list is changed afterwards, this reply returns the
   * changed list.
   */
  public void setObjectPartList(JdoObjectPartList objectPartList) {
    this.objectPartList = objectPartList;
  }

  private String uri = null;
  private String bucket = null;
  private String destinationKey = null;
  /**
   * created and saved start at 0, so a reply that never had them set reports 0 rather than an
   * absent value.
   */
  private long created = 0L;
  private long saved = 0L;
  private String date = null;
  private String requestId = null;
  private String etag = null;
  private String crc64 = null;
  private String clientCrc64 = null;
  private String versionId = null;
  private String uploadId = null;
  private JdoObjectPartList objectPartList = null;
}
