package com.aliyun.jindodata.api.spec.protos.fb;

import java.nio.ByteBuffer;

/**
 * A vector of strings inside a table: each element is an offset to a string.
 */
public final class StringVector extends BaseVector {
    public StringVector __assign(int _vector, int _element_size, ByteBuffer _bb) {
        __reset(_vector, _element_size, _bb);
        return this;
    }

    public String get(int j) {
        return Table.stringAt(__element(j), bb);
    }
}
