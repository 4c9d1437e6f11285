/*
 * Plain request holder carrying a path and optional extra options. JdoGetSysTypeRequestProto.pack
 * omits either field when it is null, and unpack restores it as null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoGetSysTypeRequest {

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String path = null;

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private JdoExtraOptionsList extraOptionsList = null;
}
