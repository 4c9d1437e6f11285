/*
 * Plain holder for the path and extra options of an is-file-closed request;
 * JdoIsFileClosedRequestProto fills it on unpack and reads it on pack, with null meaning absent.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoIsFileClosedRequest {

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
