/*
 * Serializes a JdoIsFileClosedRequest: a builder from the factory receives the packed request, the
 * offset pack returns is finished as the root, and the resulting ByteBuffer is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedRequest;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoIsFileClosedRequestEncoder extends AbstractJdoProtoEncoder<JdoIsFileClosedRequest> {
    public JdoIsFileClosedRequestEncoder(JdoIsFileClosedRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoIsFileClosedRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoIsFileClosedRequestProto.pack(builder, protoObj);
        // finish records the root table; dataBuffer is taken only afterwards so the returned bytes
        // are a complete, readable buffer.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
