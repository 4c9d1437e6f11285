/*
 * Encodes a concat-file request by packing it into a FlatBuffers table with a builder from
 * FlatBufferBuilderFactory; the base encode then copies the bytes into a direct buffer if needed.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoConcatFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoConcatFileRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoConcatFileRequestEncoder extends AbstractJdoProtoEncoder<JdoConcatFileRequest> {
    public JdoConcatFileRequestEncoder(JdoConcatFileRequest request){
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoConcatFileRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish stores the root offset ahead of the table so readers can find it; dataBuffer
        // spans the finished bytes.
        builder.finish(JdoConcatFileRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
