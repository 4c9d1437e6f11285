/*
 * Wraps the native link-file options struct, which holds a timeout and an optional inline-file
 * condition. The one-argument create leaves out the condition and hands on to the three-argument
 * create. That create fills the struct, writes it to native memory once and turns off auto-write.
 * destroy drops the struct, and getOptions throws once that has happened.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_link_file_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;

public class PanguLinkFileOptions implements Disposable, Optionable<pangu_link_file_options> {

    private pangu_link_file_options options = new pangu_link_file_options();

    public PanguLinkFileOptions() {
        PanguLightClientLibrary.pangu_link_file_options_init(this.options);
    }

    public void create(long timeoutInUs, String inlineFilePath, String inlineFileContent) {
        // A timeout of zero or less falls back to 60,000,000 µs (60 s).
        this.options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60 * 1000 * 1000;

        // The condition is used only when the path and the content are both non-null; otherwise
        // both native pointers are set to Pointer.NULL, so a half-given condition is dropped.
        if (inlineFilePath != null && inlineFileContent != null) {
            this.options.condition.inlinefile_path = PointerUtils.from(inlineFilePath);
            this.options.condition.inlinefile_content = PointerUtils.from(inlineFileContent);
        } else {
            this.options.condition.inlinefile_path = Pointer.NULL;
            this.options.condition.inlinefile_content = Pointer.NULL;
        }

        this.options.write();
        // Since auto-write is now off, any later change to the condition fields would need an
        // explicit write() to take effect.
        this.options.setAutoWrite(false);
    }

    public void create(long timeoutInUs) {
        // With only a timeout given, there is no condition and both pointers are NULL.
        this.create(timeoutInUs, null, null);
    }

    @Override
    public void destroy() {
        // Calling it again does nothing, because the reference is already null.
        if (this.options != null) {
            this.options.setAutoRead(false);
            this.options = null;
        }
    }

    @Override
    public pangu_link_file_options getOptions() {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        return this.options;
    }
}
