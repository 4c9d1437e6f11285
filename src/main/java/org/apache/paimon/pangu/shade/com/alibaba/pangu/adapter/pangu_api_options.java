package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Options every call carries: its timeout and optional credentials. */
@Structure.FieldOrder({"timeout_in_us", "credentials"})
public class pangu_api_options extends Structure {
    public long timeout_in_us;
    public Pointer credentials;
}
