package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Condition of a namespace change: an inline file that must hold the given content. */
@Structure.FieldOrder({"inlinefile_path", "inlinefile_content"})
public class pangu_condition extends Structure {
    public Pointer inlinefile_path;
    public Pointer inlinefile_content;
}
