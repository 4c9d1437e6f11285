/*
 * JNA layout of one directory listing page; getEntryStats turns the native stats pointer and
 * entry_count into Java structures.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.PointerByReference;

/** Result of pangu_list_directory_versioned: entry_count names (directories end with "/") and, when asked for, their stats. */
@Structure.FieldOrder({"api_result", "entries", "entry_count", "has_more", "entry_stats"})
public class pangu_list_directory_result extends Structure {
    public Pointer api_result;
    public PointerByReference entries;
    public int entry_count;
    public byte has_more;
    public Pointer entry_stats;

    // Returns an empty array when no stats came back or the page is empty; otherwise maps
    // entry_count consecutive records, each read through pangu_entry_stat.read so its union member
    // gets set.
    public pangu_entry_stat[] getEntryStats() {
        if (entry_stats == null || entry_count <= 0) {
            return new pangu_entry_stat[0];
        }
        pangu_entry_stat first = Structure.newInstance(pangu_entry_stat.class, entry_stats);
        first.read();
        return (pangu_entry_stat[]) first.toArray(entry_count);
    }
}
