/*
 * JNA layout whose only member is the common call options, embedded inline rather than behind a
 * pointer.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_close_file_versioned. */
@Structure.FieldOrder({"api_opts"})
public class pangu_close_file_options extends Structure {
    public pangu_api_options api_opts;
}
