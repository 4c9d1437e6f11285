/*
 * Mutable holder for a path, an old and a new snapshot name, and extra options; every field starts
 * as null, and each setter stores its argument as given, with no checks.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoRenameSnapshotRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSnapshotOldName() {
        return snapshotOldName;
    }

    public void setSnapshotOldName(String snapshotOldName) {
        this.snapshotOldName = snapshotOldName;
    }

    public String getSnapshotNewName() {
        return snapshotNewName;
    }

    public void setSnapshotNewName(String snapshotNewName) {
        this.snapshotNewName = snapshotNewName;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    private String snapshotOldName = null;
    private String snapshotNewName = null;

    /**
     * Kept in object form, not as encoded bytes; null means that no options were set.
     */
    private JdoExtraOptionsList extraOptionsList = null;
}
