/*
 * Packs a JdoGetObjectTaggingRequest into a finished byte buffer, built by doEncode with a builder
 * from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * JdoGetObjectTaggingRequest encoder
 */
public class JdoGetObjectTaggingRequestEncoder extends AbstractJdoProtoEncoder<JdoGetObjectTaggingRequest> {

    public JdoGetObjectTaggingRequestEncoder(
            JdoGetObjectTaggingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetObjectTaggingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must follow pack so that the root is recorded; dataBuffer then returns the bytes
        // read from their start.
        builder.finish(JdoGetObjectTaggingRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
