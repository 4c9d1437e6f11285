/*
 * JNA layout of the filesystem stat result: an api_result pointer followed by the
 * pangu_filesystem_stat struct field, in FieldOrder order.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Result of pangu_stat_filesystem_versioned. */
@Structure.FieldOrder({"api_result", "stat"})
public class pangu_stat_filesystem_result extends Structure {
    public Pointer api_result;
    public pangu_filesystem_stat stat;
}
