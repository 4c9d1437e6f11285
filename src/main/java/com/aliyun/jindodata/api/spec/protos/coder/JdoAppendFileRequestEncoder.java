/*
 * Encodes an append-file request: doEncode packs the request into a FlatBuffers table in a builder
 * from FlatBufferBuilderFactory, and the base encode makes the bytes direct when they are not.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAppendFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAppendFileRequestEncoder extends AbstractJdoProtoEncoder<JdoAppendFileRequest> {
    public JdoAppendFileRequestEncoder(JdoAppendFileRequest request){
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoAppendFileRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Packing must come before finish, since finish needs the root table offset that pack
        // returns.
        builder.finish(JdoAppendFileRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
