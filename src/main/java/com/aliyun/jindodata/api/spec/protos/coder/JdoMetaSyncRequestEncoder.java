/*
 * Serializes a JdoMetaSyncRequest: pack writes it into a factory-supplied builder and returns its
 * offset, finish makes that the root, and the builder's data buffer is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMetaSyncRequestEncoder extends AbstractJdoProtoEncoder<JdoMetaSyncRequest> {
    public JdoMetaSyncRequestEncoder(JdoMetaSyncRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMetaSyncRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoMetaSyncRequestProto.pack(builder, protoObj);
        // Without finish the buffer would have no root, so dataBuffer is read only after it.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
