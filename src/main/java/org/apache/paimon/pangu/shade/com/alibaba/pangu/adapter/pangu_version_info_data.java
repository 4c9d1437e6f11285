package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/** Version of the native client, as pangu_version_info returns it. */
@Structure.FieldOrder({"age", "version", "major_version", "minor_version"})
public class pangu_version_info_data extends Structure {
    public long age;
    public Pointer version;
    public long major_version;
    public long minor_version;
}
