/*
 * Holds the plain request for removing ACL entries: a path, the entries to remove, and extra
 * options. JdoFileRemoveAclEntriesRequestProto fills it on unpack and reads it on pack.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileRemoveAclEntriesRequest {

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
     * Every field starts as null and the setters do no checks; pack writes a null field as absent.
     */
    private String path  = null;
    private JdoFileAclEntryList aclEntryList = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
