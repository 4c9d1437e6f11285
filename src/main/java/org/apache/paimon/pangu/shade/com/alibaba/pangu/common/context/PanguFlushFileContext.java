/*
 * Holds one file length next to the inherited context state, readable and writable through a plain
 * getter and setter.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguFlushFileContext extends PanguContext {
    private long fileLength;

    public PanguFlushFileContext() {
        // Starts at -1 rather than the 0 used by the refresh, seal and sync contexts, so an unset
        // length can be told apart from a real zero length.
        this.fileLength = -1L;
    }

    public long getFileLength() {
        return this.fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
