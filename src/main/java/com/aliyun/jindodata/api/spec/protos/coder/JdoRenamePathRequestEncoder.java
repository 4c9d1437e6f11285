/*
 * Encodes a JdoRenamePathRequest as a FlatBuffers byte buffer by packing it into a builder from
 * the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRenamePathRequestEncoder extends AbstractJdoProtoEncoder<JdoRenamePathRequest> {

    public JdoRenamePathRequestEncoder(JdoRenamePathRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRenamePathRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's fields and returns the root offset. finish stamps that offset
        // so that dataBuffer yields a buffer starting at the finished data.
        builder.finish(JdoRenamePathRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
