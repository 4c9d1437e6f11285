/*
 * Holds the plain request for removing a default ACL: a path and extra options, both null until
 * set, with setters that store values unchecked.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoFileRemoveDefaultAclRequest {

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

    private String path = null;
    private JdoExtraOptionsList extraOptionsList = null;

}
