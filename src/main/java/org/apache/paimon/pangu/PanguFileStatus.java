/*
 * Adapts a PanguEntryStat to FileStatus, reading size and modification time from its directory
 * stat or its file stat according to isDirectory.
 */
package org.apache.paimon.pangu;

import org.apache.paimon.fs.FileStatus;
import org.apache.paimon.fs.Path;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguEntryStat;

/** An implementation of {@link FileStatus} for Pangu. */
public class PanguFileStatus implements FileStatus {
    private final PanguEntryStat panguEntryStat;

    public PanguFileStatus(PanguEntryStat panguEntryStat) {
        this.panguEntryStat = panguEntryStat;
    }

    @Override
    public long getLen() {
        return isDir()
                ? panguEntryStat.getPanguDirectoryStat().getDirSize()
                : panguEntryStat.getPanguFileStat().getFileSize();
    }

    @Override
    public long getModificationTime() {
        // Directories report a modification time of 0, since only the file stat is read for it.
        return isDir() ? 0L : panguEntryStat.getPanguFileStat().getLastModifyTime();
    }

    @Override
    public boolean isDir() {
        return panguEntryStat.isDirectory();
    }

    @Override
    public Path getPath() {
        return new Path(panguEntryStat.getPath());
    }
}
