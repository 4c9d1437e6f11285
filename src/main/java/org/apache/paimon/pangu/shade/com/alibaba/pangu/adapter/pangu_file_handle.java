package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Handle of an opened file, passed to the native calls by value. */
@Structure.FieldOrder({"low", "high"})
public class pangu_file_handle extends Structure {
    public long low;
    public long high;

    /** The by-value form that the file calls take. */
    public static class ByValue extends pangu_file_handle implements Structure.ByValue {}
}
