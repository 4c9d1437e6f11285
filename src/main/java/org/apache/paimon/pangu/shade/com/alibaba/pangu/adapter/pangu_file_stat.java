/*
 * JNA layout of a file's stat, laid out in exactly the FieldOrder sequence.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Stat of a file; times are in milliseconds. */
@Structure.FieldOrder({"file_id", "file_opts", "file_size", "create_time", "last_modify_time", "hardlink_ref_count", "is_readonly", "is_locked"})
public class pangu_file_stat extends Structure {
    public Pointer file_id;
    // Embedded by value, so its pointer and type code take space inside this structure rather than
    // behind a pointer.
    public pangu_file_options file_opts;
    public long file_size;
    public long create_time;
    public long last_modify_time;
    public long hardlink_ref_count;
    public byte is_readonly;
    public byte is_locked;
}
