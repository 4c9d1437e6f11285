/*
 * Plain holder for the fields of an unarchive request, with getters and setters that do no checks.
 * Its defaults of false, null, 0 and null match what JdoUnarchiveRequestProto returns for absent
 * slots, so a request with nothing set reads the same as an empty table.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoUnarchiveRequest {
    public boolean getIsAsync() {
        return isAsync;
    }

    public void setIsAsync(boolean isAsync) {
        this.isAsync = isAsync;
    }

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

    private boolean isAsync = false;
    private String path = null;
    private int storageClass = 0;
    private JdoExtraOptionsList extraOptionsList = null;
}
