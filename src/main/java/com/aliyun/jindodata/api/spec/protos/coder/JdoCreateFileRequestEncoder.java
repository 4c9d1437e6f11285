/*
 * Encodes a create-file request: doEncode packs it into a FlatBuffers table using a builder from
 * FlatBufferBuilderFactory, and the base encode turns heap bytes into a direct buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateFileRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateFileRequest> {
    public JdoCreateFileRequestEncoder(JdoCreateFileRequest request){
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateFileRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack must run before finish, which records the table offset pack returns as the buffer's
        // root.
        builder.finish(JdoCreateFileRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
