/*
 * Builds the native create-directory options struct. The struct holds a timeout, an optional pair
 * of inline-file condition strings and a recursive flag. The shorter create overloads all end in
 * the four-argument create, which fills the fields, writes them to native memory once and then
 * turns off auto-write. getOptions returns the struct until destroy clears it.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_create_directory_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;

public class PanguCreateDirectoryOptions implements Disposable, Optionable<pangu_create_directory_options> {

    private pangu_create_directory_options options = new pangu_create_directory_options();

    public PanguCreateDirectoryOptions() {
        PanguLightClientLibrary.pangu_create_directory_options_init(this.options);
    }

    public void create(long timeoutInUs, String inlineFilePath, String inlineFileContent, boolean isRecursive) {
        // A timeout of zero or less falls back to 60,000,000 µs (60 s).
        this.options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60 * 1000 * 1000;

        // The condition is set only when both strings are given; if either one is null, both
        // pointers become Pointer.NULL, so a path with a null content results in no condition at
        // all.
        if (inlineFilePath != null && inlineFileContent != null) {
            this.options.condition.inlinefile_path = PointerUtils.from(inlineFilePath);
            this.options.condition.inlinefile_content = PointerUtils.from(inlineFileContent);
        } else {
            this.options.condition.inlinefile_path = Pointer.NULL;
            this.options.condition.inlinefile_content = Pointer.NULL;
        }

        // The Java boolean is converted by Booleans.cast into the type of the native is_recursive
        // field.
        this.options.is_recursive = Booleans.cast(isRecursive);
        this.options.write();
        this.options.setAutoWrite(false);
    }

    public void create(long timeoutInUs, boolean isRecursive) {
        this.create(timeoutInUs, null, null, isRecursive);
    }

    public void create(long timeoutInUs) {
        // With only a timeout given, the directory is created with no condition and with the
        // recursive flag on.
        this.create(timeoutInUs, null, null, true);
    }

    public void create() {
        // The no-argument form uses 50 * 1000 * 1000 = 50,000,000 µs (50 s), not the 60 s fallback
        // in the four-argument create, and it is recursive.
        this.create(50 * 1000 * 1000, true);
    }

    @Override
    public pangu_create_directory_options getOptions() {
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
