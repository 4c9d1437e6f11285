/*
 * Encodes a JdoPutObjectTaggingRequest into a ByteBuffer. The holder is packed into a builder from
 * the factory, and that packed table becomes the buffer's root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoPutObjectTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutObjectTaggingRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoPutObjectTaggingRequestEncoder extends AbstractJdoProtoEncoder<JdoPutObjectTaggingRequest> {

    public JdoPutObjectTaggingRequestEncoder(JdoPutObjectTaggingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoPutObjectTaggingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JdoPutObjectTaggingRequestProto.pack(builder, protoObj));
        // The result starts at the first written byte rather than at index 0 of the backing array,
        // because building runs from the end backwards.
        return builder.dataBuffer();
    }
}
