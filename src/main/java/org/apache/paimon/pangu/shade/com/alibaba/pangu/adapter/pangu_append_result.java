package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Result of pangu_append_versioned; offset is the file length before the append. */
@Structure.FieldOrder({"api_result", "offset"})
public class pangu_append_result extends Structure {
    public Pointer api_result;
    public long offset;
}
