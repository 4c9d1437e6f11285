/*
 * Builds the native delete options struct: a timeout, an optional inline-file condition and a
 * recursive flag. The shorter create overload leaves out the condition, and the full create sets
 * the fields, writes them once and disables auto-write. getOptions returns the struct until
 * destroy nulls it, and after that it throws IllegalStateException.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_delete_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;

public class PanguDeleteOptions implements Disposable, Optionable<pangu_delete_options> {
    private pangu_delete_options options = new pangu_delete_options();

    public PanguDeleteOptions() {
        PanguLightClientLibrary.pangu_delete_options_init(this.options);
    }

    public void create(long timeoutInUs, String inlineFilePath, String inlineFileContent, boolean isRecursive) {
        // A timeout of zero or less, for example -1, is replaced by 60,000,000 µs (60 s).
        this.options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60 * 1000 * 1000;

        // Both condition strings have to be non-null for the condition to apply; if only one is
        // given, both pointers are reset to Pointer.NULL.
        if (inlineFilePath != null && inlineFileContent != null) {
            this.options.condition.inlinefile_path = PointerUtils.from(inlineFilePath);
            this.options.condition.inlinefile_content = PointerUtils.from(inlineFileContent);
        } else {
            this.options.condition.inlinefile_path = Pointer.NULL;
            this.options.condition.inlinefile_content = Pointer.NULL;
        }

        this.options.is_recursive = Booleans.cast(isRecursive);
        this.options.write();
        // After the one write, auto-write is off, so changing fields later has no native effect
        // without another write().
        this.options.setAutoWrite(false);
    }

    public void create(long timeoutInUs, boolean isRecursive) {
        // This overload takes the caller's timeout and recursive flag and leaves out the
        // condition.
        this.create(timeoutInUs, null, null, isRecursive);
    }

    @Override
    public pangu_delete_options getOptions() {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        return this.options;
    }

    @Override
    public void destroy() {
        // Turning off auto-read keeps JNA from reading native memory back into the struct, and
        // clearing the reference makes getOptions fail from then on.
        if (this.options != null) {
            this.options.setAutoRead(false);
            this.options = null;
        }
    }
}
