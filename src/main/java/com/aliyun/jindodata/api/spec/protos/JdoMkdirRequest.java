/*
 * Mutable bean with a path, a createParent flag, a short permission and an optional extra-options
 * list. Setters store their arguments unchecked. The options setter keeps the caller's list object
 * by reference, so later changes to that object show through.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoMkdirRequestProto; fields unset keep the table's defaults.
 */
public class JdoMkdirRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public boolean getCreateParent() {
    return createParent;
  }

  public void setCreateParent(boolean createParent) {
    this.createParent = createParent;
  }

  public short getPermission() {
    return permission;
  }

  public void setPermission(short permission) {
    this.permission = permission;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private boolean createParent = false;
  private short permission = 0;
  private JdoExtraOptionsList extraOptionsList = null;
}
