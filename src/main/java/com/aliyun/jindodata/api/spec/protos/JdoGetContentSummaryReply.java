/*
 * Mutable record of a content summary for a path: total length, file and directory counts, and a
 * quota, space consumed and space quota. Every count is a long starting at 0, and fields are set
 * and read one by one, with nothing tying them together, such as spaceConsumed against spaceQuota.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoGetContentSummaryReplyProto; fields unset keep the table's defaults.
 */
public class JdoGetContentSummaryReply {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public long getLength() {
    return length;
  }

  public void setLength(long length) {
    this.length = length;
  }

  public long getFileCount() {
    return fileCount;
  }

  public void setFileCount(long fileCount) {
    this.fileCount = fileCount;
  }

  public long getDirCount() {
    return dirCount;
  }

  public void setDirCount(long dirCount) {
    this.dirCount = dirCount;
  }

  public long getQuota() {
    return quota;
  }

  public void setQuota(long quota) {
    this.quota = quota;
  }

  public long getSpaceConsumed() {
    return spaceConsumed;
  }

  public void setSpaceConsumed(long spaceConsumed) {
    this.spaceConsumed = spaceConsumed;
  }

  public long getSpaceQuota() {
    return spaceQuota;
  }

  public void setSpaceQuota(long spaceQuota) {
    this.spaceQuota = spaceQuota;
  }

  private String path = null;
  private long length = 0L;
  private long fileCount = 0L;
  private long dirCount = 0L;
  /**
   * Zero is also the starting value, so an unset quota reads the same as a quota of zero.
   */
  private long quota = 0L;
  private long spaceConsumed = 0L;
  private long spaceQuota = 0L;
}
