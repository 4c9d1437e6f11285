package com.alibaba.jvm.migration.helper;

import java.nio.ByteBuffer;

/** Frees a direct buffer through Unsafe.invokeCleaner, which Java 9 and later have. */
final class CleanJava9 implements Cleaner {

    static boolean isSupported() {
        try {
            PlatformDependent.U.getClass().getMethod("invokeCleaner", ByteBuffer.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public void freeDirectBuffer(ByteBuffer buffer) {
        PlatformDependent.U.invokeCleaner(buffer);
    }
}
