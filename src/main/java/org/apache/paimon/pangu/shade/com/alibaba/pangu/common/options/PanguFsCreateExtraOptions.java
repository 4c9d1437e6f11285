/*
 * Fills the native extra options struct used when the file system is created. The struct holds an
 * SDK mode, a metric id and an argc/argv pair. The two shorter create overloads pass null for the
 * metric id and for argv, and the main create writes the struct once. getOptions returns the
 * struct until destroy drops it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import java.util.List;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_fs_create_extra_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguSdkMode;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;

public class PanguFsCreateExtraOptions implements Disposable, Optionable<pangu_fs_create_extra_options> {

    private pangu_fs_create_extra_options options = new pangu_fs_create_extra_options();

    public PanguFsCreateExtraOptions() {
        PanguLightClientLibrary.pangu_fs_create_extra_options_init(this.options);
    }

    public void create(String metricId, PanguSdkMode sdkMode, List<String> argv) {
        // The SDK mode is required: a null mode throws IllegalArgumentException before any field
        // is touched.
        if (sdkMode == null) {
            throw new IllegalArgumentException("invalid sdk mode");
        }
        this.options.sdk_mode = sdkMode.getMode();
        // The metric id is converted by PointerUtils.from; the shorter overloads pass null here.
        this.options.metric_id = PointerUtils.from(metricId);
        // A null or empty list both give argc 0 and a null argv; a list such as ["a", "b"] gives
        // argc 2 and an argv built by StringList2PointerByReference.
        if (argv != null && !argv.isEmpty()) {
            this.options.argc = argv.size();
            this.options.argv = PointerUtils.StringList2PointerByReference(argv);
        } else {
            this.options.argc = 0;
            this.options.argv = null;
        }

        this.options.write();
        // From here on, field changes are not copied to native memory unless something calls
        // write() again.
        this.options.setAutoWrite(false);
    }

    public void create(PanguSdkMode sdkMode, List<String> argv) {
        this.create(null, sdkMode, argv);
    }

    public void create(PanguSdkMode sdkMode) {
        // Only the SDK mode is set; the metric id and argv are null, and argc is 0.
        this.create(sdkMode, null);
    }

    @Override
    public pangu_fs_create_extra_options getOptions() {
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
