package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.jna.NativeSize;

/** One buffer of a vectored read or write. */
@Structure.FieldOrder({"iov_base", "iov_len"})
public class iovec extends Structure {
    public Pointer iov_base;
    public NativeSize iov_len;

    /** The first element of a contiguous array, passed by pointer. */
    public static class ByReference extends iovec implements Structure.ByReference {}
}
