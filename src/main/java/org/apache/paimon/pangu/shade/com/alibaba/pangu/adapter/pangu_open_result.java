/*
 * JNA layout of an open reply: the request pointer, the embedded file handle, then the file's
 * length.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Result of pangu_open_versioned. */
@Structure.FieldOrder({"api_result", "file_handle", "file_length"})
public class pangu_open_result extends Structure {
    public Pointer api_result;
    public pangu_file_handle file_handle;
    public long file_length;
}
