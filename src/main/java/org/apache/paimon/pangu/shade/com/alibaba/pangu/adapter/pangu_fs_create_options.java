package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Options of pangu_fs_create_versioned; extra_info is "sdk_mode=<mode> <argv joined by spaces>". */
@Structure.FieldOrder({"readahead_size_limit", "write_buffer_size_limit", "extra_info"})
public class pangu_fs_create_options extends Structure {
    public long readahead_size_limit;
    public long write_buffer_size_limit;
    public Pointer extra_info;
}
