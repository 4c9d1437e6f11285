package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Result of pangu_close_file_versioned; api_result is the request id. */
@Structure.FieldOrder({"api_result"})
public class pangu_close_file_result extends Structure {
    public Pointer api_result;
}
