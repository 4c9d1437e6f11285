/*
 * Wraps a fixed-length native iovec array for scatter/gather calls. Callers fill slots with put,
 * pass getIoVec or getArray to native code, and read slots back with get. getLength reports the
 * sum of the lengths given to put.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import com.sun.jna.Pointer;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.iovec;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.adapter.jna.NativeSize;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.jna.PointerUtils;

// wrapper class like an array of iovec::ByReference, internal iovec::ByReference[] length same
public final class IoVecArray {

    private final int count;
    /**
     * Increased by every put call's length and never decreased.
     */
    private int totalLength;

    private final iovec.ByReference iovec;
    private final iovec.ByReference[] array;

    public IoVecArray(final int count) {
        if (count <= 0) {
            throw new IllegalArgumentException("count should not be less than 1");
        }

        this.count = count;
        this.totalLength = 0;

        this.iovec = new iovec.ByReference();
        // JNA's Structure.toArray lays out count structures contiguously in native memory,
        // starting at iovec, so getIoVec addresses the whole array.
        this.array = (iovec.ByReference[]) iovec.toArray(count);
    }

    /**
     * Package-private raw form: it records the pointer and length with no copying, so the memory
     * behind base must stay valid while native code uses the slot.
     */
    void put(int i, Pointer base, int len) {
        if (i < 0 || i >= count) {
            throw new ArrayIndexOutOfBoundsException("i: " + i
                    + ", count: " + count);
        }

        if (base == null) {
            throw new IllegalArgumentException("pointer base not valid");
        }

        array[i].iov_base = base;
        array[i].iov_len = new NativeSize(len);
        this.totalLength += len;
    }

    public void put(int i, byte[] bytes) {
        if (i < 0 || i >= count) {
            throw new ArrayIndexOutOfBoundsException("i: " + i
                    + ", count: " + count);
        }

        // Empty arrays are rejected along with null, so every slot filled through this overload
        // has a positive length.
        if (bytes == null || bytes.length == 0) {
            throw new IllegalArgumentException("bytes not provided");
        }

        final Pointer p = PointerUtils.from(bytes);
        put(i, p, bytes.length);
    }

    public byte[] get(int i) {
        if (i < 0 || i >= count) {
            throw new ArrayIndexOutOfBoundsException("i: " + i
                    + ", count: " + count);
        }

        final Pointer p = array[i].iov_base;
        // A slot that was never filled, here or by native code, has a null base and cannot be
        // read.
        if (p == null) {
            throw new IllegalStateException("no result found");
        }

        // Copies iov_len bytes from the slot's base into a new Java array; a length over
        // Integer.MAX_VALUE does not fit intValue.
        return p.getByteArray(0, array[i].iov_len.intValue());
    }

    public iovec.ByReference getIoVec() {
        return iovec;
    }

    public iovec.ByReference[] getArray() {
        return array;
    }

    public int getCount() {
        return count;
    }

    /**
     * read content: returned total length
     *
     * @return total length of the array
     */
    public int getLength() {
        // Reflects only what put recorded, not lengths that native code may write into the slots.
        return totalLength;
    }

}
