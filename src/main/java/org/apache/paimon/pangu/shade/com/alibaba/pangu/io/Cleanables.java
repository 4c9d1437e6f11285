/*
 * Frees direct byte buffers through PlatformDependent. Null and heap buffers are ignored.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.io;

import com.alibaba.jvm.migration.helper.PlatformDependent;

import java.nio.ByteBuffer;

public class Cleanables {

    /**
     * Private constructor, so the class is used only through its static method.
     */
    private Cleanables() {}

    public static void clean(ByteBuffer bb) {
        if (bb != null && bb.isDirect()) {
            PlatformDependent.freeDirectBuffer(bb);
        }
    }
}
