/*
 * Holds the options of an iterative directory listing request as plain mutable fields with no
 * checks. The defaults null, false and 0 equal what JdolistDirectoryIterativeRequestProto reads
 * back for absent fields, so an unset value survives pack and unpack unchanged.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdolistDirectoryIterativeRequest {

    private String path = null;
    private boolean recursive = false;
    private boolean isSummary = false;
    /**
     * 0 is both the default here and the default given to the builder, so a zero may be left out
     * when packed and still reads back as 0.
     */
    private int maxKeys = 0;
    private boolean iterative = false;
    private String marker = null;
    private boolean versions = false;
    private String versionIdMarker = null;
    private String continuationToken = null;
    /**
     * Packed as a separate nested buffer rather than as inline fields; null means the field is not
     * written at all.
     */
    private JdoExtraOptionsList extraOptionsList = null;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }

    public boolean getIsSummary() {
        return isSummary;
    }

    public void setIsSummary(boolean isSummary) {
        this.isSummary = isSummary;
    }

    public int getMaxKeys() {
        return maxKeys;
    }

    public void setMaxKeys(int maxKeys) {
        this.maxKeys = maxKeys;
    }

    public boolean getIterative() {
        return iterative;
    }

    public void setIterative(boolean iterative) {
        this.iterative = iterative;
    }

    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public boolean getVersions() {
        return versions;
    }

    public void setVersions(boolean versions) {
        this.versions = versions;
    }

    public String getVersionIdMarker() {
        return versionIdMarker;
    }

    public void setVersionIdMarker(String versionIdMarker) {
        this.versionIdMarker = versionIdMarker;
    }

    public String getContinuationToken() {
        return continuationToken;
    }

    public void setContinuationToken(String continuationToken) {
        this.continuationToken = continuationToken;
    }

    public JdoExtraOptionsList getExtraOptionsList() {
        return extraOptionsList;
    }

    public void setExtraOptionsList(JdoExtraOptionsList extraOptionsList) {
        this.extraOptionsList = extraOptionsList;
    }
}
