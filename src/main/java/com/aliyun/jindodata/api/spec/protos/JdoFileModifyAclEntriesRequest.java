/*
 * Mutable holder for a request to modify a path's ACL entries: the path, the ACL entry list and
 * extra options. All three are null until set, and each setter keeps the caller's reference.
 */
package com.aliyun.jindodata.api.spec.protos;

@SuppressWarnings("unused")
public class JdoFileModifyAclEntriesRequest {

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public JdoFileAclEntryList getAclEntryList() {
    return aclEntryList;
  }

  public void setAclEntryList(JdoFileAclEntryList aclEntryList) {
    this.aclEntryList = aclEntryList;
  }

  public JdoExtraOptionsList getExtraOptionsList() {
    return extraOptionsList;
  }

  public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
    this.extraOptionsList = extraOptionsList;
  }

  private String path = null;
  private JdoFileAclEntryList aclEntryList = null;
  private JdoExtraOptionsList extraOptionsList = null;
}
