/*
 * JNA layout of the seal result: an api_result pointer, then file_length as a 64-bit long.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Result of pangu_seal_file_versioned. */
@Structure.FieldOrder({"api_result", "file_length"})
public class pangu_seal_file_result extends Structure {
    public Pointer api_result;
    public long file_length;
}
