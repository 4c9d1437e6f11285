/*
 * JNA layout of the entry stat result: an api_result pointer, then the pangu_entry_stat struct
 * field.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Result of pangu_stat_versioned. */
@Structure.FieldOrder({"api_result", "stat"})
public class pangu_stat_result extends Structure {
    public Pointer api_result;
    public pangu_entry_stat stat;
}
