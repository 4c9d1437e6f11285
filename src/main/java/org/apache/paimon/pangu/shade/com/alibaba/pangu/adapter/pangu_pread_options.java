/*
 * JNA layout with only the common call options, embedded inline, for positional reads.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_pread_versioned. */
@Structure.FieldOrder({"api_opts"})
public class pangu_pread_options extends Structure {
    public pangu_api_options api_opts;
}
