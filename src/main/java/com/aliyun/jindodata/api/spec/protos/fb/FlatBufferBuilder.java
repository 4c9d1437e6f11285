package com.aliyun.jindodata.api.spec.protos.fb;

/**
 * The builder the generated tables pack with: the FlatBuffers library's builder.
 */
public class FlatBufferBuilder extends com.google.flatbuffers.FlatBufferBuilder {
    public FlatBufferBuilder() {
        super();
    }

    public FlatBufferBuilder(int initialSize, ByteBufferFactory factory) {
        super(initialSize, factory);
    }
}
