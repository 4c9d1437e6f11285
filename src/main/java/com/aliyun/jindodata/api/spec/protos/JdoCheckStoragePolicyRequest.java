/*
 * Plain mutable holder for a storage-policy check request, a path and optional extra options, both
 * null until set. JdoCheckStoragePolicyRequestProto fills it from a buffer and packs it back.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoCheckStoragePolicyRequest {

    private String path = null;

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

    private JdoExtraOptionsList extraOptionsList = null;
}
