/*
 * Serializes a JdoSetStoragePolicyRequest into FlatBuffers bytes with a builder obtained from the
 * factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetStoragePolicyRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoSetStoragePolicyRequest> {

    public JdoSetStoragePolicyRequestEncoder(JdoSetStoragePolicyRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetStoragePolicyRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the offset of the packed table, and finish records it as the root. Skipping
        // finish would hand out a buffer whose start holds no root offset.
        builder.finish(JdoSetStoragePolicyRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
