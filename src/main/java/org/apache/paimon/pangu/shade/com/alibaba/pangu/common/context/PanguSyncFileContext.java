/*
 * Holds one file length next to the inherited context state. It starts at 0, not the -1 that the
 * flush context uses.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguSyncFileContext extends PanguContext {
    private long fileLength;

    public PanguSyncFileContext() {
        this.fileLength = 0L;
    }

    public long getFileLength() {
        return this.fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
