package com.aliyun.jindodata.api.spec.protos.fb;

import java.nio.ByteBuffer;

public class JindoFlatBufferBuilder extends FlatBufferBuilder {
    public JindoFlatBufferBuilder() {
        int initial_size = 128;
        // space starts at full capacity because FlatBuffers writes from the end of the buffer
        // toward the front.
        space = initial_size;
        bb_factory = new JindoBufferFactory.FlatBufferFactory();
        bb = bb_factory.newByteBuffer(initial_size);
    }

    @Override
    public int createString(ByteBuffer s) {
        // NOTE: s is handed back to the buffer factory once copied
        int length = s.remaining();
        // Data grows backwards, so this terminator written first ends up right after the string
        // bytes.
        addByte((byte) 0);
        startVector(1, length, 1);
        bb.position(space -= length);
        bb.put(s);
        // s belongs to the factory after this call and must not be read or reused by the caller.
        bb_factory.releaseByteBuffer(s);

        return endVector();
    }
}
