package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Stat of a directory: the files, directories and bytes below it. */
@Structure.FieldOrder({"file_count", "dir_count", "dir_size"})
public class pangu_directory_stat extends Structure {
    public long file_count;
    public long dir_count;
    public long dir_size;
}
