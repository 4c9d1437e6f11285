/*
 * Mutable holder for a per-path error: an int error code, its message and the path it applies to.
 * The code starts at 0 and the strings at null.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoErrorPathResultProto; fields unset keep the table's defaults.
 */
public class JdoErrorPathResult {
  public int getErrCode() {
    return errCode;
  }

  public void setErrCode(int errCode) {
    this.errCode = errCode;
  }

  public String getErrMessage() {
    return errMessage;
  }

  public void setErrMessage(String errMessage) {
    this.errMessage = errMessage;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  private int errCode = 0;
  private String errMessage = null;
  private String path = null;
}
