/*
 * Plain holder for a list-parts request: a path and extra options, both null by default, and each
 * left out when JdoMpuListPartRequestProto.pack serializes it.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoMpuListPartRequest {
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
