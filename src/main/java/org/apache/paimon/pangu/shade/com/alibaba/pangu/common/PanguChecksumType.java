/*
 * Maps checksum modes to native integer codes; getType gives 0 for disabled and 2 for CRC32C.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public enum PanguChecksumType {
    PANGU_CHECKSUM_DISABLED(0),
    PANGU_CHECKSUM_CRC32C(2),;

    private final int type;

    PanguChecksumType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
