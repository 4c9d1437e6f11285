/*
 * Encodes a JdoUnsetStoragePolicyRequest into a finished FlatBuffers ByteBuffer. The constructor
 * hands the request to AbstractJdoProtoEncoder, and doEncode takes a fresh builder from
 * FlatBufferBuilderFactory, packs the request into it, finishes it at the packed root offset and
 * returns the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoUnsetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoUnsetStoragePolicyRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoUnsetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoUnsetStoragePolicyRequest> {
    public JdoUnsetStoragePolicyRequestEncoder(
            JdoUnsetStoragePolicyRequest protoObj) {
        super(protoObj);
    }
    @Override
    protected ByteBuffer doEncode(JdoUnsetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JdoUnsetStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
