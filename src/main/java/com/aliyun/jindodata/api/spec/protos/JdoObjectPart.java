/*
 * Mutable bean for one part: an int part number, a long size and an eTag string.
 * JdoObjectPartListProto packs an array of these into its parts vector.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoObjectPartProto; fields unset keep the table's defaults.
 */
public class JdoObjectPart {
  public int getPartNum() {
    return partNum;
  }

  public void setPartNum(int partNum) {
    this.partNum = partNum;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public String getETag() {
    return eTag;
  }

  public void setETag(String eTag) {
    this.eTag = eTag;
  }

  private int partNum = 0;
  private long size = 0L;
  private String eTag = null;
}
