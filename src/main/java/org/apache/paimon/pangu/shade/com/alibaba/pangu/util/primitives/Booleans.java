package org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives;

/** C booleans are single bytes: 1 for true, 0 for false. */
public final class Booleans {

    private Booleans() {}

    public static byte cast(boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    /** Any non-zero byte is true. */
    public static boolean from(byte value) {
        return value != 0;
    }
}
