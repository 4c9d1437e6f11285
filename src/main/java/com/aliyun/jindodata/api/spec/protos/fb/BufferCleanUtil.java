package com.aliyun.jindodata.api.spec.protos.fb;

import org.apache.hadoop.util.CleanerUtil;

import java.nio.ByteBuffer;

/**
 * Frees a direct buffer's memory at once. Buffers that own no memory (heap, slices, buffers made
 * by native code) are left to the garbage collector.
 */
public final class BufferCleanUtil {
    private BufferCleanUtil() {
    }

    public static void cleanDirectBuffer(ByteBuffer buffer) {
        if (buffer == null || !buffer.isDirect() || !CleanerUtil.UNMAP_SUPPORTED) {
            return;
        }
        try {
            CleanerUtil.getCleaner().freeBuffer(buffer);
        } catch (Exception e) {
            // no cleaner of its own: nothing to free here
        }
    }
}
