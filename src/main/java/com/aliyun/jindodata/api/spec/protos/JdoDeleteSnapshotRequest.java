/*
 * Plain mutable holder for a snapshot-deletion request, filled by
 * JdoDeleteSnapshotRequestProto.unpackTo and read by its pack; every field starts null, and pack
 * writes a null field as absent.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoDeleteSnapshotRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSnapshotName() {
        return snapshotName;
    }

    public void setSnapshotName(String snapshotName) {
        this.snapshotName = snapshotName;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private String snapshotName = null;
    private JdoExtraOptionsList extraOptionsList = null;
}
