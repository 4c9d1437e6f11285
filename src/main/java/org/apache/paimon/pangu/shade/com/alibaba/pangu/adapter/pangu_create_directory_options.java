/*
 * JNA layout of directory-creation options; the call options and condition are embedded inline,
 * followed by one flag byte.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Structure;

/** Options of pangu_create_directory_versioned; is_recursive creates missing parents. */
@Structure.FieldOrder({"api_opts", "condition", "is_recursive"})
public class pangu_create_directory_options extends Structure {
    public pangu_api_options api_opts;
    public pangu_condition condition;
    public byte is_recursive;
}
