/*
 * Enumerates SDK modes, each pairing an integer code with a string literal, and looks a mode up by
 * either key.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public enum PanguSdkMode {
    PANGU_SDK_LIGHT(1, "pov"),
    PANGU_SDK_CORE(2, "core"),
    PANGU_SDK_AUTO(-1, "auto");

    private final int mode;
    private final String literal;

    private PanguSdkMode(int mode, String literal) {
        this.mode = mode;
        this.literal = literal;
    }

    /**
     * Scans the constants for a matching integer code; an unknown code such as 0 throws
     * IllegalArgumentException rather than returning null.
     */
    public static PanguSdkMode valueOf(int mode) {
        for (PanguSdkMode sdkMode : PanguSdkMode.values()) {
            if (sdkMode.mode == mode) {
                return sdkMode;
            }
        }
        throw new IllegalArgumentException("invalid PanguSdkMode: " + mode);
    }

    /**
     * Matches the literal exactly and case-sensitively, so "pov" yields PANGU_SDK_LIGHT; a null
     * literal matches nothing and throws IllegalArgumentException.
     */
    public static PanguSdkMode of(String literal) {
        for (PanguSdkMode sdkMode : PanguSdkMode.values()) {
            if (sdkMode.literal.equals(literal)) {
                return sdkMode;
            }
        }
        throw new IllegalArgumentException("invalid PanguSdkMode: " + literal);
    }


    public int getMode() {
        return mode;
    }

    public String getLiteral() {
        return literal;
    }
}
