package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Type of a file: free-form type_info such as "copy=3" and a PanguFileType code. */
@Structure.FieldOrder({"type_info", "type"})
public class pangu_file_options extends Structure {
    public Pointer type_info;
    public int type;
}
