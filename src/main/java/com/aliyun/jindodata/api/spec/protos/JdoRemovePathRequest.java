/*
 * Mutable request bean holding a path, a recursive flag and an optional extra-options list; path
 * and list start as null and recursive starts as false.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRemovePathRequest {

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

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private boolean recursive = false;
  private JdoExtraOptionsList extraOptionsList = null;

}
