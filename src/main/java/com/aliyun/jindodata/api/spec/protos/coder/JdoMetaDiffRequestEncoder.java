/*
 * Encodes a JdoMetaDiffRequest as a ByteBuffer: the request is packed into a builder from the
 * factory, and the returned offset is finished as the root before the bytes are returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMetaDiffRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMetaDiffRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMetaDiffRequestEncoder extends AbstractJdoProtoEncoder<JdoMetaDiffRequest> {
    public JdoMetaDiffRequestEncoder(JdoMetaDiffRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMetaDiffRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoMetaDiffRequestProto.pack(builder, protoObj);
        // finish records the request as the root; dataBuffer must follow it.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
