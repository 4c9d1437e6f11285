/*
 * Tracks one vector inside a FlatBuffers-style ByteBuffer: where its data starts, how many
 * elements the length prefix records and each element's size. Element offsets are then found by
 * arithmetic, and reset() detaches the buffer so that length() reads 0.
 */
package com.aliyun.jindodata.api.spec.protos.fb;

import java.nio.ByteBuffer;

public class BaseVector {
    private int vector;
    private int length;
    private int element_size;

    protected ByteBuffer bb;

    protected int __vector() { return vector; }
    /**
     * Example: vector at offset 100 with 4-byte elements puts element 3 at 100 + 3 * 4 = 112.
     */
    protected int __element(int j) { return vector + j * element_size; }
    protected void __reset(int _vector, int _element_size, ByteBuffer _bb) {
        bb = _bb;
        if (bb != null) {
            vector = _vector;
            // the vector length is stored in the 4 bytes before the vector data
            length = bb.getInt(_vector - 4);
            element_size = _element_size;
        } else {
            vector = 0;
            length = 0;
            element_size = 0;
        }
    }
    public void reset() { __reset(0, 0, null); }

    public int length() { return length; }
}
