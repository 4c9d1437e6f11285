/*
 * Encodes a JdolistDirectoryIterativeRequest into a finished FlatBuffers ByteBuffer. The
 * constructor passes the request to AbstractJdoProtoEncoder, and doEncode packs it into a new
 * builder from FlatBufferBuilderFactory, finishes the buffer at the returned root offset and hands
 * back the builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdolistDirectoryIterativeRequestEncoder extends AbstractJdoProtoEncoder<JdolistDirectoryIterativeRequest> {
    public JdolistDirectoryIterativeRequestEncoder(
            JdolistDirectoryIterativeRequest protoObj) {
        super(protoObj);
    }
    @Override
    protected ByteBuffer doEncode(JdolistDirectoryIterativeRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JdolistDirectoryIterativeRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
