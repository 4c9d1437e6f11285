/*
 * Carries the arguments of a file list request: a path, two boolean flags and optional extra
 * options. The getters keep the get prefix even for the booleans.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetFileListRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public boolean getRecursive() {
    return recursive;
  }

  public void setRecursive(boolean recursive) {
    this.recursive = recursive;
  }

  public boolean getIsSummary() {
    return isSummary;
  }

  public void setIsSummary(boolean isSummary) {
    this.isSummary = isSummary;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  /**
   * Both flags are primitives, so they cannot be unset; they start as false, and the object and
   * string fields start as null.
   */
  private boolean recursive = false;
  private boolean isSummary = false;
  private JdoExtraOptionsList extraOptionsList = null;
}
