/*
 * Holds two results of a positional read, an int read length and a long checksum, next to the
 * inherited context state. Both values are zero until they are set.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.PanguContext;

public class PanguPreadContext extends PanguContext {
    /**
     * Because this is an int, the length of a single read cannot go above Integer.MAX_VALUE.
     */
    private int readLength;
    private long checksum;

    public PanguPreadContext() {
        this.readLength = 0;
        this.checksum = 0L;
    }

    public int getReadLength() {
        return this.readLength;
    }

    public void setReadLength(int readLength) {
        this.readLength = readLength;
    }

    public long getChecksum() {
        return this.checksum;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}
