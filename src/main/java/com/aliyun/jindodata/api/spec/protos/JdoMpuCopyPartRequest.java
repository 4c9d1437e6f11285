/*
 * Mutable bean naming a source path, a destination path and an upload id, plus a part number,
 * start and end values as longs, and an optional extra-options list. Setters store values as
 * given. Nothing here checks that startValue is at most endValue or that the part number is
 * positive.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoMpuCopyPartRequestProto; fields unset keep the table's defaults.
 */
public class JdoMpuCopyPartRequest {
  public String getSrcPath() {
    return srcPath;
  }

  public void setSrcPath(String srcPath) {
    this.srcPath = srcPath;
  }

  public String getDestPath() {
    return destPath;
  }

  public void setDestPath(String destPath) {
    this.destPath = destPath;
  }

  public String getUploadId() {
    return uploadId;
  }

  public void setUploadId(String uploadId) {
    this.uploadId = uploadId;
  }

  public long getPartNum() {
    return partNum;
  }

  public void setPartNum(long partNum) {
    this.partNum = partNum;
  }

  public long getStartValue() {
    return startValue;
  }

  public void setStartValue(long startValue) {
    this.startValue = startValue;
  }

  public long getEndValue() {
    return endValue;
  }

  public void setEndValue(long endValue) {
    this.endValue = endValue;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String srcPath = null;
  private String destPath = null;
  private String uploadId = null;
  /**
   * partNum is a long here, while JdoObjectPart and JdoMpuUploadPartRequest hold part numbers as
   * int, so copying this value into either of them needs a cast.
   */
  private long partNum = 0L;
  private long startValue = 0L;
  private long endValue = 0L;
  private JdoExtraOptionsList extraOptionsList = null;
}
