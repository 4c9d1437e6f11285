/*
 * Mutable holder for one file's ACL status in plain Java objects: owner, owner group, the sticky
 * and ACL flags, a permission object and an ACL entry list. JdoFileAclStatusProto.unpackTo fills
 * it from a FlatBuffers table, and JdoFileAclStatusProto.pack writes it back. A null reference
 * here makes pack leave that field out of the buffer.
 */
package com.aliyun.jindodata.api.spec.protos;

// unpacked object of JdoFileAclStatusProto
public class JdoFileAclStatus {
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerGroup() {
        return ownerGroup;
    }

    public void setOwnerGroup(String ownerGroup) {
        this.ownerGroup = ownerGroup;
    }

    public boolean getStickyBit() {
        return stickyBit;
    }

    public void setStickyBit(boolean stickyBit) {
        this.stickyBit = stickyBit;
    }

    public JdoFileAclPermission getPermission() {
        return permission;
    }

    public void setPermission(JdoFileAclPermission permission) {
        this.permission = permission;
    }

    public JdoFileAclEntryList getAclEntryList() {
        return aclEntryList;
    }

    public void setAclEntryList(JdoFileAclEntryList aclEntryList) {
        this.aclEntryList = aclEntryList;
    }

    public boolean getAclBit() {
        return aclBit;
    }

    public void setAclBit(boolean aclBit) {
        this.aclBit = aclBit;
    }

    /**
     * Defaults match what the table reader returns for an absent field: null for references and
     * false for the flags.
     */
    private String owner = null;
    private String ownerGroup = null;
    private boolean stickyBit = false;
    private JdoFileAclPermission permission = null;
    private JdoFileAclEntryList aclEntryList = null;
    private boolean aclBit = false;
}
