/*
 * Mutable request describing a byte range of a file (path, start, len) for a block-location
 * lookup, with a logical block size and optional extra options; setters store values as given,
 * without checking that start or len are non-negative.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoGetFileBlockLocationsRequestProto; fields unset keep the table's defaults.
 */
public class JdoGetFileBlockLocationsRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public long getStart() {
    return start;
  }

  public void setStart(long start) {
    this.start = start;
  }

  public long getLen() {
    return len;
  }

  public void setLen(long len) {
    this.len = len;
  }

  public long getLogicBlockSize() {
    return logicBlockSize;
  }

  public void setLogicBlockSize(long logicBlockSize) {
    this.logicBlockSize = logicBlockSize;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  /**
   * start, len and logicBlockSize all begin at 0, so an unset request describes a zero-length
   * range at offset 0.
   */
  private long start = 0L;
  private long len = 0L;
  private long logicBlockSize = 0L;
  private JdoExtraOptionsList extraOptionsList = null;
}
