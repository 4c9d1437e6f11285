/*
 * Reflectively obtains the JDK Unsafe instance and, based on the Java major version, chooses a
 * Cleaner once at class initialisation; freeDirectBuffer delegates to it. If Unsafe cannot be
 * read, initialisation fails with an Error.
 */
package com.alibaba.jvm.migration.helper;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.AccessController;
import java.security.PrivilegedAction;

import sun.misc.Unsafe;

public class PlatformDependent {

    static final Unsafe U;

    private static Cleaner CLEANER;

    static {
        // Exceptions are returned rather than thrown, so the check below can wrap them as the
        // cause of one Error.
        final Object maybeUnsafe = AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
            try {
                final Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
                unsafeField.setAccessible(true);
                return unsafeField.get(null);
            } catch (NoSuchFieldException | SecurityException | IllegalAccessException | NoClassDefFoundError e) {
                return e;
            }
        });

        if (maybeUnsafe instanceof Throwable) {
            throw new Error("Unsafe is not available", (Throwable) maybeUnsafe);
        } else {
            U = (Unsafe) maybeUnsafe;
        }

        // Version 9 and later use CleanJava9; every earlier version uses CleanJava6.
        if (Util.javaVersion() >= 9) {
            assert CleanJava9.isSupported();
            CLEANER = new CleanJava9();
        } else {
            assert CleanJava6.isSupported();
            CLEANER = new CleanJava6();
        }
    }

    public static void freeDirectBuffer(ByteBuffer buffer) {
        CLEANER.freeDirectBuffer(buffer);
    }
}
