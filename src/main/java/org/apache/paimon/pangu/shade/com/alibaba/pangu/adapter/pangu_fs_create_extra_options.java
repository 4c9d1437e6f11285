package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.PointerByReference;

/** Options of pangu_fs_create_extra_versioned; argv is a char** of argc strings. */
@Structure.FieldOrder({"eio", "metric_id", "sdk_mode", "argc", "argv"})
public class pangu_fs_create_extra_options extends Structure {
    public Pointer eio;
    public Pointer metric_id;
    public int sdk_mode;
    public int argc;
    public PointerByReference argv;
}
