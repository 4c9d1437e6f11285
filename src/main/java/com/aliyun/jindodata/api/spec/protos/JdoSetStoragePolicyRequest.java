/*
 * Plain mutable holder for a storage-policy request, filled by
 * JdoSetStoragePolicyRequestProto.unpackTo and read by its pack method.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoSetStoragePolicyRequest {
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStoragePolicy() {
        return storagePolicy;
    }

    public void setStoragePolicy(int storagePolicy) {
        this.storagePolicy = storagePolicy;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }

    private String path = null;
    /**
     * Starts at 0, the same value the table reader returns when the policy is absent, so an unset
     * field keeps its value through a round trip.
     */
    private int storagePolicy = 0;
    private JdoExtraOptionsList extraOptionsList = null;
}
