/*
 * Encodes an archive request by packing it into a FlatBuffers table with a builder from
 * FlatBufferBuilderFactory; the base encode then makes the result a direct buffer if it is not
 * one.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoArchiveRequest;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoArchiveRequestEncoder extends AbstractJdoProtoEncoder<JdoArchiveRequest> {
    public JdoArchiveRequestEncoder(JdoArchiveRequest request) {
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoArchiveRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish stores the root offset so readers can locate the table; dataBuffer returns the
        // finished bytes.
        builder.finish(JdoArchiveRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
