/*
 * A JNA integer type whose byte width equals the platform's native size_t, for passing sizes to
 * native calls; the no-argument form holds zero.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.jna;

import com.sun.jna.IntegerType;
import com.sun.jna.Native;

public class NativeSize extends IntegerType {

    private static final long serialVersionUID = 1L;

    public NativeSize() {
        this(0);
    }

    public NativeSize(long value) {
        super(SIZE, value);
    }

    public static int SIZE = Native.SIZE_T_SIZE;
}
