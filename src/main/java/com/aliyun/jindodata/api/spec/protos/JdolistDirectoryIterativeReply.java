/*
 * Plain holder for a listing reply: a JdoFileStatusList, a truncated flag, and three string
 * markers, each with an unchecked getter and setter.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdolistDirectoryIterativeReply {
    public JdoFileStatusList getStatusList() {
        return statusList;
    }

    public void setStatusList(JdoFileStatusList statusList) {
        this.statusList = statusList;
    }

    public boolean getTruncated() {
        return truncated;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    public String getNextMarker() {
        return nextMarker;
    }

    public void setNextMarker(String nextMarker) {
        this.nextMarker = nextMarker;
    }

    public String getNextVersionIdMarker() {
        return nextVersionIdMarker;
    }

    public void setNextVersionIdMarker(String nextVersionIdMarker) {
        this.nextVersionIdMarker = nextVersionIdMarker;
    }

    public String getNextContinuationToken() {
        return nextContinuationToken;
    }

    public void setNextContinuationToken(String nextContinuationToken) {
        this.nextContinuationToken = nextContinuationToken;
    }

    private JdoFileStatusList statusList = null;
    /**
     * Defaults to false, and the three markers below default to null, so a reply with nothing set
     * reads as not truncated and carries no marker or token.
     */
    private boolean truncated = false;
    private String nextMarker = null;
    private String nextVersionIdMarker = null;
    private String nextContinuationToken = null;
}
