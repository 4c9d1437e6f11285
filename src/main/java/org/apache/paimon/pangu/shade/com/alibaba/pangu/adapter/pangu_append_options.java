/*
 * JNA layout of the native append options: the common call options embedded inline, then a
 * checksum.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_append_versioned and pangu_appendv_versioned. */
@Structure.FieldOrder({"api_opts", "checksum"})
public class pangu_append_options extends Structure {
    public pangu_api_options api_opts;
    public long checksum;
}
