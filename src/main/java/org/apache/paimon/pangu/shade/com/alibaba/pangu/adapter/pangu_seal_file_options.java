/*
 * JNA mirror of the native seal options struct; FieldOrder fixes the layout as api_opts followed
 * by condition.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_seal_file_versioned and pangu_seal_file_handle_versioned. */
@Structure.FieldOrder({"api_opts", "condition"})
public class pangu_seal_file_options extends Structure {
    public pangu_api_options api_opts;
    public pangu_condition condition;
}
