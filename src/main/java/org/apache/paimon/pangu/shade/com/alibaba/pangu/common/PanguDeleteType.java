/*
 * Maps delete modes to the native byte codes 0, 1 and 2, which getType returns for passing to
 * native calls.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public enum PanguDeleteType {

    PANGU_DELETE_TYPE_DEFAULT((byte) 0),
    PANGU_DELETE_TYPE_NORMAL((byte) 1),
    PANGU_DELETE_TYPE_PERMANENT((byte) 2),;

    private final byte type;

    PanguDeleteType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return type;
    }

}
