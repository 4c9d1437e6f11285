package org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.StringArray;
import com.sun.jna.ptr.PointerByReference;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Copies Java strings and bytes into native memory. The memory lives as long as the returned
 * Java object is reachable, so callers keep it in the structure they pass on.
 */
public final class PointerUtils {

    private PointerUtils() {}

    /** A NUL-terminated UTF-8 copy of s, or null for null. */
    public static Pointer from(String s) {
        if (s == null) {
            return null;
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        Memory memory = new Memory(bytes.length + 1L);
        memory.write(0, bytes, 0, bytes.length);
        memory.setByte(bytes.length, (byte) 0);
        return memory;
    }

    public static Pointer from(byte[] bytes) {
        Memory memory = new Memory(Math.max(1L, bytes.length));
        memory.write(0, bytes, 0, bytes.length);
        return memory;
    }

    /** Reads a NUL-terminated UTF-8 string; null for a null pointer. */
    public static String toString(Pointer p) {
        return p == null ? null : p.getString(0, StandardCharsets.UTF_8.name());
    }

    /** A char** over the strings; the reference holds the array, which holds the strings. */
    public static PointerByReference StringList2PointerByReference(List<String> list) {
        PointerByReference reference = new PointerByReference();
        reference.setPointer(new StringArray(list.toArray(new String[0]), StandardCharsets.UTF_8.name()));
        return reference;
    }
}
