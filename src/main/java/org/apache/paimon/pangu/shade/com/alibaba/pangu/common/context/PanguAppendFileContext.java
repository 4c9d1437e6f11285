package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguAppendFileContext extends PanguContext {
    /**
     * The file length before the append, as the callback reports it. Starts at -1, so an offset
     * never set can be told apart from an append at the start of an empty file.
     */
    private long offset = -1L;

    public long getOffset() {
        return this.offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
