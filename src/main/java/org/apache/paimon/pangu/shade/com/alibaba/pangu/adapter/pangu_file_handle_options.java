package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Checksum type and QoS flow of an opened file. */
@Structure.FieldOrder({"checksum_type", "qos_flow"})
public class pangu_file_handle_options extends Structure {
    public int checksum_type;
    public long qos_flow;
}
