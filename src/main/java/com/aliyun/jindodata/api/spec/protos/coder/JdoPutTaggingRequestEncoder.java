/*
 * Encodes a JdoPutTaggingRequest into a ByteBuffer. It packs the holder into a factory builder and
 * finishes the buffer with that table as root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoPutTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutTaggingRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoPutTaggingRequestEncoder extends AbstractJdoProtoEncoder<JdoPutTaggingRequest> {

    public JdoPutTaggingRequestEncoder(JdoPutTaggingRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoPutTaggingRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Without this finish step the buffer would carry no root offset, so a reader could not
        // locate the request table.
        builder.finish(JdoPutTaggingRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
