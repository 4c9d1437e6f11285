/*
 * Packs a JdoTruncateFileRequest into FlatBuffers bytes using a builder from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoTruncateFileRequestEncoder extends AbstractJdoProtoEncoder<JdoTruncateFileRequest> {

    public JdoTruncateFileRequestEncoder(JdoTruncateFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoTruncateFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset that pack returned. dataBuffer then yields the buffer
        // positioned at the start of the completed message, where a reader expects the root.
        builder.finish(JdoTruncateFileRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
