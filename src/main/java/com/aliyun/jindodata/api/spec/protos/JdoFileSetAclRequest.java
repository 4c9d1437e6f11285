/*
 * Plain holder for a set-ACL request: a path, an ACL entry list and an extra-options list, filled
 * and read by JdoFileSetAclRequestProto.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileSetAclRequest {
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

    /**
     * All fields start as null, and pack leaves any null field out of the serialized table.
     */
    private String path = null;
    private JdoFileAclEntryList aclEntryList = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
