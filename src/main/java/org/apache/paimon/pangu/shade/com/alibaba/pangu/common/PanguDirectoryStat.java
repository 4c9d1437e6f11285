/*
 * Copies the three counts of a native directory stat into plain Java fields; only the byte total
 * has a getter, and toString prints all three.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import java.util.StringJoiner;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_directory_stat;

public class PanguDirectoryStat {

    private long fileCount;
    private long dirCount;
    private long dirSize;

    /**
     * A null stat leaves all counts at zero.
     */
    public PanguDirectoryStat(final pangu_directory_stat stat) {
        if (stat != null) {
            this.fileCount = stat.file_count;
            this.dirCount = stat.dir_count;
            this.dirSize = stat.dir_size;
        }
    }

    /**
     * Bytes below the directory as the native stat reported them, or 0 when built from null.
     */
    public long getDirSize() {
        return dirSize;
    }

    @Override
    public String toString() {
        // Prints in the order shown, e.g. "PanguDirectoryStat[dirCount = 2, dirSize = 4096,
        // fileCount = 5]".
        return new StringJoiner(", ", getClass().getSimpleName() + "[", "]")
                .add("dirCount = " + dirCount)
                .add("dirSize = " + dirSize)
                .add("fileCount = " + fileCount)
                .toString();
    }
}
