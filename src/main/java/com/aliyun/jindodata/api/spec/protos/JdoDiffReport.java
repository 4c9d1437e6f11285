/*
 * Mutable holder for one diff entry: a short diff type code and the source and target paths.
 * Fields start at 0 and null, and setters store values as given.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoDiffReportProto; fields unset keep the table's defaults.
 */
public class JdoDiffReport {
  public short getDiffType() {
    return diffType;
  }

  public void setDiffType(short diffType) {
    this.diffType = diffType;
  }

  public String getSourcePath() {
    return sourcePath;
  }

  public void setSourcePath(String sourcePath) {
    this.sourcePath = sourcePath;
  }

  public String getTargetPath() {
    return targetPath;
  }

  public void setTargetPath(String targetPath) {
    this.targetPath = targetPath;
  }

  private short diffType = 0;
  private String sourcePath = null;
  private String targetPath = null;
}
