/*
 * Wraps a native append-options struct for use through JNA. The constructor lets the native
 * library initialise the struct, and create fills in the timeout and checksum and copies them to
 * native memory. getOptions hands the struct to the native calls. Because create turns off
 * automatic writing, any later change, such as setChecksum, has to write explicitly. After
 * destroy, getOptions throws.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_append_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;

public class PanguAppendOptions implements Disposable, Optionable<pangu_append_options> {
    private pangu_append_options options = new pangu_append_options();

    public PanguAppendOptions() {
        PanguLightClientLibrary.pangu_append_options_init(this.options);
    }

    public void create(long timeoutInUs, long checksum) {
        // A timeout of zero or less falls back to 60 * 1000 * 1000 = 60,000,000 µs, which is 60 s;
        // the no-argument create() passes -1 to get this value.
        this.options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60 * 1000 * 1000;
        this.options.checksum = checksum;
        this.options.write();
        // From here on, JNA no longer copies Java field changes to native memory before each call,
        // so the struct stays as written unless a method writes it again.
        this.options.setAutoWrite(false);
    }

    public void setChecksum(long checksum) {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }

        this.options.checksum = checksum;
        // The explicit write is needed because create disabled auto-write; without it, the native
        // struct would keep the old checksum.
        this.options.write();
    }

    public void create() {
        this.create(-1, 0);
    }

    @Override
    public pangu_append_options getOptions() {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        return this.options;
    }

    @Override
    public void destroy() {
        // A second destroy does nothing, because the reference is already null.
        if (this.options != null) {
            this.options.setAutoRead(false);
            this.options = null;
        }
    }
}
