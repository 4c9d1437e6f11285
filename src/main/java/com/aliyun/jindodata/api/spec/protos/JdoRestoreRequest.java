/*
 * Holds a restore request as plain values: a path, a day count and extra options. Path and options
 * stay null and days stays 0 until set, and JdoRestoreRequestProto converts the object to and from
 * bytes.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRestoreRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public int getDays() {
    return days;
  }

  public void setDays(int days) {
    this.days = days;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }
  private String path = null;
  private int days = 0;
  private JdoExtraOptionsList extraOptionsList = null;
}
