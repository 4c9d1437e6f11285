/*
 * Enumerates file open modes, each mapped to the integer code that getMode returns.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public enum PanguOpenMode {
    PANGU_OPEN_INVALID_MODE(0),
    PANGU_OPEN_READ_ONLY(1),
    PANGU_OPEN_WRITE_ONLY(2),
    PANGU_OPEN_READ_WRITE(3);

    private final int mode;

    private PanguOpenMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
