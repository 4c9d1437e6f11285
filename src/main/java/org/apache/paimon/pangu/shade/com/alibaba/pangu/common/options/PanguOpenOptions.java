/*
 * Builds the native open options struct: a timeout, a checksum type, a QoS flow, a sync-IO flag
 * and an IO advice value. The four-argument create supplies PANGU_IO_ADVICE_NORMAL and hands on to
 * the five-argument create. That create turns each enum into its native number, writes the struct
 * once and turns off auto-write. getOptions returns the struct until destroy clears it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_open_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguChecksumType;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguIoAdvice;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguQosFlow;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;

public class PanguOpenOptions implements Disposable, Optionable<pangu_open_options> {
    private pangu_open_options options = new pangu_open_options();

    public PanguOpenOptions() {
        PanguLightClientLibrary.pangu_open_options_init(this.options);
    }

    /**
     * checksumType, qosFlow and ioAdvice must all be non-null, because each one is dereferenced to
     * get its native value.
     */
    public void create(long timeoutInUs, PanguChecksumType checksumType, PanguQosFlow qosFlow,
                       boolean useSyncIo, PanguIoAdvice ioAdvice) {
        // A timeout of zero or less is replaced by 60,000,000 µs (60 s).
        this.options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60 * 1000 * 1000;
        this.options.file_handle_opts.checksum_type = checksumType.getType();
        this.options.file_handle_opts.qos_flow = qosFlow.getType();
        // The sync-IO choice is converted by Booleans.cast into the type of the native field.
        this.options.use_sync_io = Booleans.cast(useSyncIo);
        this.options.io_advice = ioAdvice.getAdvice();

        this.options.write();
        // After this point, field edits no longer reach native memory without an explicit write().
        this.options.setAutoWrite(false);
    }

    public void create(long timeoutInUs, PanguChecksumType checksumType, PanguQosFlow qosFlow, boolean useSyncIo) {
        // This overload uses the caller's timeout, checksum type, QoS flow and sync-IO flag, with
        // the normal IO advice.
        this.create(timeoutInUs, checksumType, qosFlow, useSyncIo, PanguIoAdvice.PANGU_IO_ADVICE_NORMAL);
    }

    @Override
    public pangu_open_options getOptions() {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        return this.options;
    }

    @Override
    public void destroy() {
        // Turning off auto-read stops JNA from refreshing the struct from native memory, and
        // clearing the reference makes getOptions throw IllegalStateException afterwards.
        if (this.options != null) {
            this.options.setAutoRead(false);
            this.options = null;
        }
    }
}
