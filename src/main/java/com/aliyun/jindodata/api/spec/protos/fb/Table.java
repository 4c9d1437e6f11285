package com.aliyun.jindodata.api.spec.protos.fb;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

/**
 * Base of every generated *Proto table: the FlatBuffers library's Table.
 */
public class Table extends com.google.flatbuffers.Table {
    /** The string whose offset is stored at offset, for StringVector. */
    static String stringAt(int offset, ByteBuffer bb) {
        return __string(offset, bb, Utf8.getDefault());
    }
}
