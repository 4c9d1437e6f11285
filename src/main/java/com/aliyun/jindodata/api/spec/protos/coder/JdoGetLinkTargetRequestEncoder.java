/*
 * Encodes a JdoGetLinkTargetRequest into a finished byte buffer, built by doEncode with a builder
 * from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * get link target encoder
 */
public class JdoGetLinkTargetRequestEncoder extends AbstractJdoProtoEncoder<JdoGetLinkTargetRequest> {

    public JdoGetLinkTargetRequestEncoder(
            JdoGetLinkTargetRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetLinkTargetRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack runs first, then finish records the root; dataBuffer is taken only once finish is
        // done.
        builder.finish(JdoGetLinkTargetRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
