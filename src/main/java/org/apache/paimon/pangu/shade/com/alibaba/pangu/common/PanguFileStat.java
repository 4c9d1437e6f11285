/*
 * Copies one native pangu_file_stat structure into plain Java fields so the data stays usable
 * after the native structure is gone. A null input or a missing option block leaves the affected
 * fields at their defaults instead of throwing.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import java.util.StringJoiner;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_file_stat;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanguFileStat {

    private final static Logger LOGGER = LoggerFactory.getLogger(PanguFileStat.class);

    /**
     * Defaults to empty strings, so getFileId and getTypeInfo never return null.
     */
    private String fileId = "";
    private String typeInfo = "";
    /**
     * Stays null when the stat or its file_opts is null; otherwise PanguFileType.valueOf maps it.
     */
    private PanguFileType type;
    private long fileSize;
    private long createTime;
    private long lastModifyTime;
    private long hardlinkRefCount;
    private boolean isReadonly;
    private boolean isLocked;

    public PanguFileStat(final pangu_file_stat stat) {
        // Leaves every field at its default: strings empty, type null, numbers 0 and flags false.
        if (stat == null) {
            LOGGER.error("invalid pangu_file_stat");
            return;
        }

        // A null native string becomes "" so the result stays non-null.
        this.fileId = (stat.file_id != null) ? PointerUtils.toString(stat.file_id) : "";

        // typeInfo and type both come from file_opts, so a missing option block leaves typeInfo ""
        // and type null.
        if (stat.file_opts != null) {
            this.typeInfo = (stat.file_opts.type_info != null)
                    ? PointerUtils.toString(stat.file_opts.type_info)
                    : "";
            // Unknown native codes become PANGU_FILE_TYPE_DEFAULT rather than failing.
            this.type = PanguFileType.valueOf(stat.file_opts.type);
        }

        this.fileSize = stat.file_size;
        this.createTime = stat.create_time;
        this.lastModifyTime = stat.last_modify_time;
        this.hardlinkRefCount = stat.hardlink_ref_count;

        this.isReadonly = Booleans.from(stat.is_readonly);
        this.isLocked = Booleans.from(stat.is_locked);
    }

    public String getFileId() {
        return fileId;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public PanguFileType getType() {
        return type;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public long getHardlinkRefCount() {
        return hardlinkRefCount;
    }

    public boolean isReadonly() {
        return isReadonly;
    }

    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public String toString() {
        return new StringJoiner(", ", getClass().getSimpleName() + "[", "]")
                .add("createTime = " + createTime)
                .add("fileId = " + fileId)
                .add("fileSize = " + fileSize)
                .add("hardlinkRefCount = " + hardlinkRefCount)
                .add("isLocked = " + isLocked)
                .add("isReadonly = " + isReadonly)
                .add("lastModifyTime = " + lastModifyTime)
                .add("type = " + type)
                .add("typeInfo = " + typeInfo)
                .toString();
    }

}
