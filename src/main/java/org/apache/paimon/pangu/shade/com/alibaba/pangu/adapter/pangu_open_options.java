/*
 * JNA layout of open options; call options and file handle options are embedded inline, then the
 * I/O advice and a one-byte flag.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_open_versioned. */
@Structure.FieldOrder({"api_opts", "file_handle_opts", "io_advice", "use_sync_io"})
public class pangu_open_options extends Structure {
    public pangu_api_options api_opts;
    public pangu_file_handle_options file_handle_opts;
    public int io_advice;
    public byte use_sync_io;
}
