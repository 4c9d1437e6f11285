package com.aliyun.jindodata.api.spec.protos.fb;

import java.nio.ByteBuffer;

public class JindoFlatBufferBuilder extends FlatBufferBuilder {
    private final ByteBufferFactory bbFactory;

    public JindoFlatBufferBuilder() {
        this(new JindoBufferFactory.FlatBufferFactory());
    }

    private JindoFlatBufferBuilder(ByteBufferFactory factory) {
        // FlatBuffers writes from the end of the buffer toward the front.
        super(128, factory);
        this.bbFactory = factory;
    }

    @Override
    public int createString(ByteBuffer s) {
        // NOTE: s is handed back to the buffer factory once copied
        int offset = super.createString(s);
        // s belongs to the factory after this call and must not be read or reused by the caller.
        bbFactory.releaseByteBuffer(s);
        return offset;
    }
}
