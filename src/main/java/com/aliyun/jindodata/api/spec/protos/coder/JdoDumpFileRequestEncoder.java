/*
 * Encodes a JdoDumpFileRequest into a FlatBuffers ByteBuffer. The base encoder holds the request
 * from the constructor and hands it to doEncode, which packs, finishes and returns the builder's
 * bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDumpFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDumpFileRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDumpFileRequestEncoder extends AbstractJdoProtoEncoder<JdoDumpFileRequest> {

    public JdoDumpFileRequestEncoder(JdoDumpFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDumpFileRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoDumpFileRequestProto.pack(builder, obj);
        // Records the packed table as the root; this must run after pack and before dataBuffer.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
