/*
 * Plain mutable form of one ACL entry, filled by JdoFileAclEntryProto.unpack and read by its pack;
 * a null name is written as no string.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileAclEntry {

    public short getAclEntryType() {
        return aclEntryType;
    }

    public void setAclEntryType(short aclEntryType) {
        this.aclEntryType = aclEntryType;
    }

    public short getAclPermission() {
        return aclPermission;
    }

    public void setAclPermission(short aclPermission) {
        this.aclPermission = aclPermission;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getAclEntryScope() {
        return aclEntryScope;
    }

    public void setAclEntryScope(short aclEntryScope) {
        this.aclEntryScope = aclEntryScope;
    }

    /**
     * These defaults match what the encoded form returns for absent fields, so unset values
     * survive a round trip unchanged.
     */
    private short aclEntryType = 0;
    private short aclPermission = 0;
    private String name = null;
    private short aclEntryScope = 0;
};
