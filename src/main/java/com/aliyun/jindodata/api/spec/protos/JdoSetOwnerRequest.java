/*
 * Holds the arguments of a set-owner call as plain mutable state. It keeps a path, a user name, a
 * group name, a recursive flag and an optional extra options list, each reached only through its
 * own getter and setter pair.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoSetOwnerRequestProto; fields unset keep the table's defaults.
 */
public class JdoSetOwnerRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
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
  private String username = null;
  private String groupName = null;
  /**
   * Starts false, and the reference fields start null; no setter checks its argument, so null can
   * be stored at any time.
   */
  private boolean recursive = false;
  private JdoExtraOptionsList extraOptionsList = null;
}
