package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Bytes used by the files of one PanguFileType. */
@Structure.FieldOrder({"used_bytes", "type"})
public class pangu_file_type_stat extends Structure {
    public long used_bytes;
    public int type;
}
