package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_rename_versioned; is_forcible replaces an existing destination. */
@Structure.FieldOrder({"api_opts", "condition", "is_forcible"})
public class pangu_rename_options extends Structure {
    public pangu_api_options api_opts;
    public pangu_condition condition;
    public byte is_forcible;
}
