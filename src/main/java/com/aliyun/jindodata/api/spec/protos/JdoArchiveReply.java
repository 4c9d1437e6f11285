/*
 * Plain Java form of an archive reply, filled by JdoArchiveReplyProto.unpackTo and read by pack.
 * Every field starts at false or null.
 */
package com.aliyun.jindodata.api.spec.protos;

public class JdoArchiveReply {
    public boolean getIsAsync() {
        return isAsync;
    }

    public void setIsAsync(boolean isAsync) {
        this.isAsync = isAsync;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Returns the stored array itself. After unpacking it is never null, only empty when the
     * buffer had no items.
     */
    public String[] getArchiveItems() {
        return archiveItems;
    }

    public void setArchiveItems(String[] archiveItems) {
        this.archiveItems = archiveItems;
    }

    public JdoErrorPathList getSkipList() {
        return skipList;
    }

    public void setSkipList(JdoErrorPathList skipList) {
        this.skipList = skipList;
    }

    private boolean isAsync = false;
    private String requestId = null;
    private String[] archiveItems = null;
    private JdoErrorPathList skipList = null;
}
