/*
 * Mutable holder for a file's ACL status: the ACL entry list, owner and group names, a short
 * permission, and two flags, sticky bit and ACL bit. All start as null, 0 or false. Setters store
 * values as given, and the entry list is kept by reference, not copied.
 */
package com.aliyun.jindodata.api.spec.protos;

/**
 * Holder of JdoFileGetAclStatusReplyProto; fields unset keep the table's defaults.
 */
public class JdoFileGetAclStatusReply {
  public JdoFileAclEntryList getAclEntryList() {
    return aclEntryList;
  }

  public void setAclEntryList(JdoFileAclEntryList aclEntryList) {
    this.aclEntryList = aclEntryList;
  }

  public String getOwner() {
    return owner;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public String getGroup() {
    return group;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public short getPermission() {
    return permission;
  }

  public void setPermission(short permission) {
    this.permission = permission;
  }

  public boolean getStickyBit() {
    return stickyBit;
  }

  public void setStickyBit(boolean stickyBit) {
    this.stickyBit = stickyBit;
  }

  public boolean getAclBit() {
    return aclBit;
  }

  public void setAclBit(boolean aclBit) {
    this.aclBit = aclBit;
  }

  private JdoFileAclEntryList aclEntryList = null;
  private String owner = null;
  private String group = null;
  private short permission = 0;
  private boolean stickyBit = false;
  private boolean aclBit = false;
}
