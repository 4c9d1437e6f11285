/*
 * Encodes a JdolistDirectoryRequest into FlatBuffers form. doEncode packs the request into a fresh
 * builder from FlatBufferBuilderFactory, finishes it with the packed root offset and returns the
 * resulting data buffer to AbstractJdoProtoEncoder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdolistDirectoryRequestEncoder extends AbstractJdoProtoEncoder<JdolistDirectoryRequest> {
    public JdolistDirectoryRequestEncoder(
            JdolistDirectoryRequest protoObj) {
        super(protoObj);
    }
    @Override
    protected ByteBuffer doEncode(JdolistDirectoryRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JdolistDirectoryRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
