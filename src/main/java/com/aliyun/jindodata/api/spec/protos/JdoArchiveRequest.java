/*
 * Plain Java form of an archive request that JdoArchiveRequestProto packs and unpacks. path and
 * extraOptionsList start null, and storageClass starts at 0, the value read back when that slot is
 * absent.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoArchiveRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(int storageClass) {
        this.storageClass = storageClass;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private int storageClass = 0;
    private JdoExtraOptionsList extraOptionsList = null;
}
