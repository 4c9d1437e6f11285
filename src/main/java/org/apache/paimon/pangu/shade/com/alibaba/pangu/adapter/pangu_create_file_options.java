/*
 * JNA layout of file-creation options; call options, file type and condition are embedded by
 * value, then two one-byte flags.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_create_file_versioned. */
@Structure.FieldOrder({"api_opts", "file_opts", "condition", "is_recursive", "is_overwrite"})
public class pangu_create_file_options extends Structure {
    public pangu_api_options api_opts;
    public pangu_file_options file_opts;
    public pangu_condition condition;
    public byte is_recursive;
    public byte is_overwrite;
}
