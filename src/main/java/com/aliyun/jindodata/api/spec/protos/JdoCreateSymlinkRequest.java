/*
 * Mutable holder for a symlink request: two strings, path and link, a createParent flag that
 * starts false, and optional extra options. Setters store values as given, with no check that
 * either string is set.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoCreateSymlinkRequestProto; fields unset keep the table's defaults.
 */
public class JdoCreateSymlinkRequest {
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public boolean getCreateParent() {
    return createParent;
  }

  public void setCreateParent(boolean createParent) {
    this.createParent = createParent;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private String link = null;
  private boolean createParent = false;
  private JdoExtraOptionsList extraOptionsList = null;
}
