/*
 * Holds a path, an access time, a modification time and an optional extra options list for a
 * set-times call, through plain getters and setters with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoSetTimesRequestProto; fields unset keep the table's defaults.
 */
public class JdoSetTimesRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public long getAtime() {
    return atime;
  }

  public void setAtime(long atime) {
    this.atime = atime;
  }

  public long getMtime() {
    return mtime;
  }

  public void setMtime(long mtime) {
    this.mtime = mtime;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  /**
   * Both times start at -1, not 0, so a time that was never set stays distinct from an explicit 0.
   */
  private long atime = -1L;
  private long mtime = -1L;
  private JdoExtraOptionsList extraOptionsList = null;
}
