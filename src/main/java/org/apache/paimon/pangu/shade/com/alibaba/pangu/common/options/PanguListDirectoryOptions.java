/*
 * Holds the native list-directory options: a timeout, a prev_entry pointer, an entry count limit
 * and a flag for entry stats. create fills all of these and writes them once with auto-write off.
 * After that, setPrevEntry can replace prev_entry and write again, so the same struct can be
 * reused between listing calls. needEntryStats reads the flag back, and destroy drops the struct.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_list_directory_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;

public class PanguListDirectoryOptions implements Disposable, Optionable<pangu_list_directory_options> {
    private pangu_list_directory_options options = new pangu_list_directory_options();

    /**
     * Public constant for callers to use; create does not apply it, and the limit actually stored
     * is whatever entryCountLimit the caller passes.
     */
    public static final int LIST_ENTRY_COUNT_LIMIT = 1024;

    public PanguListDirectoryOptions() {
        PanguLightClientLibrary.pangu_list_directory_options_init(this.options);
    }

    public void create(long timeoutInUs, Pointer prevEntry, int entryCountLimit, boolean needEntryStats) {
        this.options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60 * 1000 * 1000;
        // A null prevEntry is stored as Pointer.NULL, and any other pointer is stored as given.
        this.options.prev_entry = prevEntry != null ? prevEntry : Pointer.NULL;
        this.options.entry_count_limit = entryCountLimit;
        this.options.need_entry_stats = Booleans.cast(needEntryStats);

        this.options.write();
        this.options.setAutoWrite(false);
    }

    public boolean needEntryStats() {
        // The flag is read back from the Java-side field, and the method returns false once
        // destroy has cleared the struct.
        return this.options != null && Booleans.from(this.options.need_entry_stats);
    }

    public void setPrevEntry(String prevEntry) {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        // A null string gives Pointer.NULL, and any other value is converted by PointerUtils.from;
        // the explicit write is needed because create turned off auto-write, so without it the
        // native side would still see the old entry.
        this.options.prev_entry = prevEntry != null ? PointerUtils.from(prevEntry) : Pointer.NULL;
        this.options.write();
    }

    @Override
    public pangu_list_directory_options getOptions() {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        return this.options;
    }

    @Override
    public void destroy() {
        if (this.options != null) {
            this.options.setAutoRead(false);
            this.options = null;
        }
    }

}
