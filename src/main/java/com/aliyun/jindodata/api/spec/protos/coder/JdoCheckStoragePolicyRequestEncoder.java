/*
 * Encodes a storage-policy check request: doEncode packs it into a FlatBuffers table with a
 * builder from FlatBufferBuilderFactory, and the base encode makes the resulting bytes direct when
 * they are not.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCheckStoragePolicyRequestEncoder extends AbstractJdoProtoEncoder<JdoCheckStoragePolicyRequest> {
    public JdoCheckStoragePolicyRequestEncoder(JdoCheckStoragePolicyRequest request) {
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoCheckStoragePolicyRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the table offset, and finish records it as the root so a getRootAs reader
        // can locate the table.
        builder.finish(JdoCheckStoragePolicyRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
