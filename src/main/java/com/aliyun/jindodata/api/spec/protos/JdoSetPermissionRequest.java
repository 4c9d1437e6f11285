/*
 * Holds a set-permission request as a plain mutable object, with a getter and setter for each of
 * path, permission, permissionDelta, a recursive flag and extra options. No value is checked or
 * converted here.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoSetPermissionRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public short getPermission() {
    return permission;
  }

  public void setPermission(short permission) {
    this.permission = permission;
  }

  public short getPermissionDelta() {
    return permissionDelta;
  }

  public void setPermissionDelta(short permissionDelta) {
    this.permissionDelta = permissionDelta;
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

  /**
   * Fields never set stay null, 0 or false.
   */
  private String path = null;
  private short permission = 0;
  private short permissionDelta = 0;
  private boolean recursive = false;

  private JdoExtraOptionsList extraOptionsList = null;

}
