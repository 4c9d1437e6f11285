/*
 * JNA layout of the inline-file stat result: two native pointers, api_result and then
 * file_content, in that order.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Result of pangu_stat_inlinefile_versioned. */
@Structure.FieldOrder({"api_result", "file_content"})
public class pangu_stat_inlinefile_result extends Structure {
    public Pointer api_result;
    public Pointer file_content;
}
