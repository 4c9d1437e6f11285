/*
 * Mutable holder for one block: location strings, plus three longs (start, length and logical
 * block size) that default to 0.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoFileBlockInfoProto; fields unset keep the table's defaults.
 */
public class JdoFileBlockInfo {
  public String[] getLocations() {
    return locations;
  }

  /**
   * Stores the array itself, so later writes to the caller's array show through getLocations.
   */
  public void setLocations(String[] locations) {
    this.locations = locations;
  }

  public long getStart() {
    return start;
  }

  public void setStart(long start) {
    this.start = start;
  }

  public long getLength() {
    return length;
  }

  public void setLength(long length) {
    this.length = length;
  }

  public long getLogicBlockSize() {
    return logicBlockSize;
  }

  public void setLogicBlockSize(long logicBlockSize) {
    this.logicBlockSize = logicBlockSize;
  }

  private String[] locations = null;
  private long start = 0L;
  private long length = 0L;
  private long logicBlockSize = 0L;
}
