/*
 * Maps native file-type codes to enum constants; valueOf(int) converts a native code back to a
 * constant.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public enum PanguFileType {

    PANGU_FILE_TYPE_DEFAULT(0),
    PANGU_FILE_TYPE_INLINEFILE(1),
    PANGU_FILE_TYPE_STANDARD(2),
    PANGU_FILE_TYPE_PERFORMANCE(3),;

    private final int type;

    PanguFileType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Overloads the built-in valueOf(String) with a lookup by numeric code, so 2 gives
     * PANGU_FILE_TYPE_STANDARD.
     */
    public static PanguFileType valueOf(int type) {
        for (PanguFileType panguFileType : PanguFileType.values()) {
            if (panguFileType.getType() == type) {
                return panguFileType;
            }
        }

        // An unmatched code such as 7 returns the same constant as code 0, so callers cannot tell
        // the two apart.
        return PANGU_FILE_TYPE_DEFAULT;
    }

}
