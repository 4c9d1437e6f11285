/*
 * Wraps the native flush-file options struct. The constructor runs the native initialiser, and
 * create sets the timeout and writes the struct to native memory. getOptions passes the struct to
 * callers until destroy clears it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_flush_file_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguFlushFileOptions implements Disposable, Optionable<pangu_flush_file_options> {
    private pangu_flush_file_options options = new pangu_flush_file_options();

    public PanguFlushFileOptions() {
        PanguLightClientLibrary.pangu_flush_file_options_init(this.options);
    }

    public void create(long timeoutInUs) {
        // A timeout of zero or less becomes 60,000,000 µs (60 s); a positive value is stored as
        // given.
        this.options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60 * 1000 * 1000;
        this.options.write();
        // Auto-write is disabled after the single write, so the native struct keeps these values
        // until some code writes it again.
        this.options.setAutoWrite(false);
    }

    @Override
    public pangu_flush_file_options getOptions() {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        return this.options;
    }

    @Override
    public void destroy() {
        // Repeated calls are harmless because only the first one finds a non-null struct.
        if (this.options != null) {
            this.options.setAutoRead(false);
            this.options = null;
        }
    }
}
