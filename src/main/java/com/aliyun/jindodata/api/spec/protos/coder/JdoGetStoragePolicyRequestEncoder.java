/*
 * Serializes a JdoGetStoragePolicyRequest into a ByteBuffer: a builder from the shared factory
 * packs the request's fields and yields the root offset, and finishing the builder turns that
 * offset into a complete buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoGetStoragePolicyRequest> {
    public JdoGetStoragePolicyRequestEncoder(JdoGetStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoGetStoragePolicyRequestProto.pack(builder, protoObj);
        // finish marks the packed request as the buffer's root table; dataBuffer is read only
        // after this, so readers can find the root.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
