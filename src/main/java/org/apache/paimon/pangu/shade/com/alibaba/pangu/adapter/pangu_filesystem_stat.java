/*
 * JNA layout of file-system usage; getEntries turns the native array pointer and its count into
 * Java structures.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Usage of a file system: the total and file_type_count entries per file type. */
@Structure.FieldOrder({"total_used_bytes", "file_type_stats", "file_type_count"})
public class pangu_filesystem_stat extends Structure {
    public long total_used_bytes;
    public Pointer file_type_stats;
    public int file_type_count;

    // Returns an empty array when the pointer is null or the count is not positive; otherwise
    // reads file_type_count consecutive records starting at file_type_stats.
    public pangu_file_type_stat[] getEntries() {
        if (file_type_stats == null || file_type_count <= 0) {
            return new pangu_file_type_stat[0];
        }
        pangu_file_type_stat first = Structure.newInstance(pangu_file_type_stat.class, file_type_stats);
        first.read();
        // toArray maps each later element onto the memory right after the first and reads it, so
        // the count must match the native array.
        return (pangu_file_type_stat[]) first.toArray(file_type_count);
    }
}
