/*
 * Mutable bean with source and destination path strings and an optional extra-options list, all
 * null until set. Setters store values without checks, and the options list is shared by reference
 * rather than copied.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoRenamePathRequestProto; fields unset keep the table's defaults.
 */
public class JdoRenamePathRequest {
  public String getSrcPath() {
    return srcPath;
  }

  public void setSrcPath(String srcPath) {
    this.srcPath = srcPath;
  }

  public String getDstPath() {
    return dstPath;
  }

  public void setDstPath(String dstPath) {
    this.dstPath = dstPath;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String srcPath = null;
  private String dstPath = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
