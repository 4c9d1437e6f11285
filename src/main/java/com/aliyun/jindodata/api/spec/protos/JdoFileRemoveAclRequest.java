/*
 * Plain holder for a remove-ACL request, with a path and extra options.
 * JdoFileRemoveAclRequestProto fills and reads it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileRemoveAclRequest {

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path  = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
