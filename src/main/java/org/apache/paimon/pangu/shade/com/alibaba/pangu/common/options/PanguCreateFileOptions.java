/*
 * Fills the native create-file options struct through a chain of create overloads. Each overload
 * supplies defaults and hands on to the seven-argument create. That method sets the timeout, the
 * type info, the file type, the inline-file condition and the recursive and overwrite flags, then
 * writes everything to native memory once. getOptions exposes the struct, isOverwrite reads the
 * overwrite flag back from it, and destroy drops the struct.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.PanguLightClientLibrary;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.pangu_create_file_options;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguFileType;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Disposable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Optionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.primitives.Booleans;

public class PanguCreateFileOptions implements Disposable, Optionable<pangu_create_file_options> {
    private pangu_create_file_options options = new pangu_create_file_options();

    public PanguCreateFileOptions() {
        PanguLightClientLibrary.pangu_create_file_options_init(this.options);
    }

    public void create(PanguFileType panguFileType, boolean isRecursive, boolean isOverwrite) {
        // When no timeout is given, 50,000,000 µs (50 s) is used.
        this.create(50 * 1000 * 1000, panguFileType, isRecursive, isOverwrite);
    }

    public void create(long timeoutInUs, PanguFileType panguFileType, boolean isRecursive, boolean isOverwrite) {
        // Type info is left out, so the struct gets Pointer.NULL for it.
        this.create(timeoutInUs, null, panguFileType, isRecursive, isOverwrite);
    }

    public void create(long timeoutInUs, String typeInfo, PanguFileType panguFileType, boolean isRecursive, boolean isOverwrite) {
        // No inline-file condition is passed on, so both condition pointers end up NULL.
        this.create(timeoutInUs, typeInfo, panguFileType, null, null, isRecursive, isOverwrite);
    }

    public void create(long timeoutInUs, String typeInfo, PanguFileType panguFileType,
                       String inlineFilePath, String inlineFileContent, boolean isRecursive, boolean isOverwrite) {
        // A timeout of zero or less becomes 60,000,000 µs (60 s).
        this.options.api_opts.timeout_in_us = timeoutInUs > 0 ? timeoutInUs : 60 * 1000 * 1000;
        // A null typeInfo is stored as Pointer.NULL; any other value is turned into a pointer by
        // PointerUtils.from.
        this.options.file_opts.type_info = typeInfo != null ? PointerUtils.from(typeInfo) : Pointer.NULL;
        // A null file type falls back to the numeric type of PANGU_FILE_TYPE_DEFAULT.
        this.options.file_opts.type = panguFileType != null ? panguFileType.getType() :
                PanguFileType.PANGU_FILE_TYPE_DEFAULT.getType();

        // If either value is null, the condition fields are reset to NULL.
        if (inlineFilePath != null && inlineFileContent != null) {
            this.options.condition.inlinefile_path = PointerUtils.from(inlineFilePath);
            this.options.condition.inlinefile_content = PointerUtils.from(inlineFileContent);
        } else {
            this.options.condition.inlinefile_path = Pointer.NULL;
            this.options.condition.inlinefile_content = Pointer.NULL;
        }

        this.options.is_recursive = Booleans.cast(isRecursive);
        this.options.is_overwrite = Booleans.cast(isOverwrite);

        // This is the single point where the fields reach native memory; auto-write is turned off
        // right after it.
        this.options.write();
        this.options.setAutoWrite(false);
    }

    @Override
    public pangu_create_file_options getOptions() {
        if (this.options == null) {
            throw new IllegalStateException("invalid options");
        }
        return this.options;
    }

    public boolean isOverwrite() {
        // The flag is read back from the Java-side struct field, and the method returns false once
        // destroy has cleared the struct.
        return this.options != null && Booleans.from(this.options.is_overwrite);
    }

    @Override
    public void destroy() {
        if (this.options != null) {
            this.options.setAutoRead(false);
            this.options = null;
        }
    }
}
