package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Options of pangu_list_directory_versioned: a page of at most entry_count_limit entries after prev_entry. */
@Structure.FieldOrder({"api_opts", "prev_entry", "entry_count_limit", "need_entry_stats"})
public class pangu_list_directory_options extends Structure {
    public pangu_api_options api_opts;
    public Pointer prev_entry;
    public int entry_count_limit;
    public byte need_entry_stats;
}
