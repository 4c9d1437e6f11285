package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Result of pangu_pread_versioned; success_bytes is 0 at the end of the file. */
@Structure.FieldOrder({"api_result", "success_bytes", "checksum"})
public class pangu_pread_result extends Structure {
    public Pointer api_result;
    public int success_bytes;
    public long checksum;
}
