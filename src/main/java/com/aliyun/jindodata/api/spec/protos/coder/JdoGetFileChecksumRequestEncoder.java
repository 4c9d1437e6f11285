/*
 * Serializes a JdoGetFileChecksumRequest into a finished byte buffer, built by doEncode with a
 * builder from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * get file checksum encoder
 */
public class JdoGetFileChecksumRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileChecksumRequest> {

    public JdoGetFileChecksumRequestEncoder(
            JdoGetFileChecksumRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileChecksumRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The order matters: pack first, then finish to record the root, and only after that take
        // the buffer with dataBuffer.
        builder.finish(JdoGetFileChecksumRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
