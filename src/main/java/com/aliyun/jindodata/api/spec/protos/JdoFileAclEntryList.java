/*
 * Mutable holder for the decoded array of ACL entries exchanged with JdoFileAclEntryListProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileAclEntryList {

    public JdoFileAclEntry[] getAclEntries() {
        return aclEntries;
    }

    public void setAclEntries(JdoFileAclEntry[] aclEntries) {
        this.aclEntries = aclEntries;
    }

    private JdoFileAclEntry[] aclEntries = null;
};
