/*
 * Serializes a JdoGetFileChecksum2Request into a finished byte buffer, built by doEncode with a
 * builder from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2Request;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2RequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * get file checksum2 encoder
 */
public class JdoGetFileChecksum2RequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileChecksum2Request> {

    public JdoGetFileChecksum2RequestEncoder(
            JdoGetFileChecksum2Request protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileChecksum2Request protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request fields, and finish marks the result as the root; dataBuffer is
        // read only after that step.
        builder.finish(JdoGetFileChecksum2RequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
