/*
 * Pairs a path from a listing with its optional file and directory stats. Whether the entry is a
 * directory comes only from a trailing '/' on the path. Equality and hashing use only the path, so
 * entries can be kept in sets or maps keyed by path.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import java.util.Objects;
import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanguEntryStat {

    private final static Logger LOGGER = LoggerFactory.getLogger(PanguEntryStat.class);

    private final PanguFileStat panguFileStat;
    private final PanguDirectoryStat panguDirectoryStat;
    private final String path;
    private final boolean noStats;
    private final boolean dir;

    public PanguEntryStat(final PanguFileStat panguFileStat,
                          final PanguDirectoryStat panguDirectoryStat,
                          final String path) {
        this.panguFileStat = panguFileStat;
        this.panguDirectoryStat = panguDirectoryStat;
        this.path = path;
        // Both stats null means the listing returned no stats; this is logged but still accepted.
        this.noStats = (panguFileStat == null) && (panguDirectoryStat == null);

        if (noStats) {
            LOGGER.warn("file_stat & dir_stat both null for path: {}, needEntryStats not set?", path);
        }

        // Decided only from the path, not the stat objects: "a/b/" is a directory and "a/b" or a
        // null path is a file.
        dir = ((path != null) && path.endsWith("/"));
    }

    public PanguFileStat getPanguFileStat() {
        return panguFileStat;
    }

    public PanguDirectoryStat getPanguDirectoryStat() {
        return panguDirectoryStat;
    }

    public String getPath() {
        return path;
    }

    public boolean hasStats() {
        return !noStats;
    }

    public boolean isFile() {
        return !dir;
    }

    public boolean isDirectory() {
        return dir;
    }

    /**
     * False whenever there is no file stat, such as for directories or entries without stats.
     */
    public boolean isLocked() {
        return (panguFileStat != null) && panguFileStat.isLocked();
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals: both use only path, so entries that differ only in
        // their stats collide and compare equal.
        return Objects.hashCode(path);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof PanguEntryStat)) {
            return false;
        }

        final PanguEntryStat other = (PanguEntryStat) o;

        return Objects.equals(this.path, other.path);
    }

    @Override
    public String toString() {
        return new StringJoiner(", ", getClass().getSimpleName() + "[", "]")
                .add("panguDirectoryStat = " + panguDirectoryStat)
                .add("panguFileStat = " + panguFileStat)
                .add("path = " + path)
                .toString();
    }

}
