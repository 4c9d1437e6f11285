/*
 * Mutable holder for creating a file with a checksum: a path, a checksum string and optional extra
 * options. Each is null until set and stored by reference, and nothing here checks the checksum's
 * format.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoCreateFileWithChecksumRequestProto; fields unset keep the table's defaults.
 */
public class JdoCreateFileWithChecksumRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getChecksum() {
    return checksum;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private String checksum = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
