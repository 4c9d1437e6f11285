package com.alibaba.jvm.migration.helper;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/** Frees a direct buffer through its cleaner() (Java 6 to 8), found by reflection. */
final class CleanJava6 implements Cleaner {

    static boolean isSupported() {
        return Util.javaVersion() < 9;
    }

    @Override
    public void freeDirectBuffer(ByteBuffer buffer) {
        try {
            Method cleanerMethod = buffer.getClass().getMethod("cleaner");
            cleanerMethod.setAccessible(true);
            Object cleaner = cleanerMethod.invoke(buffer);
            if (cleaner != null) {
                cleaner.getClass().getMethod("clean").invoke(cleaner);
            }
        } catch (ReflectiveOperationException e) {
            // no cleaner: the buffer is freed when it is collected
        }
    }
}
