/*
 * JNA layout of the inline-file stat options, with just the common API options.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_stat_inlinefile_versioned. */
@Structure.FieldOrder({"api_opts"})
public class pangu_stat_inlinefile_options extends Structure {
    public pangu_api_options api_opts;
}
