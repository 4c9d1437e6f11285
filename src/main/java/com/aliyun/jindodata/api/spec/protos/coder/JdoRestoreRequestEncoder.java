/*
 * Encodes a JdoRestoreRequest into a FlatBuffers byte buffer using the generated pack method.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRestoreRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRestoreRequestEncoder extends AbstractJdoProtoEncoder<JdoRestoreRequest> {

    public JdoRestoreRequestEncoder(JdoRestoreRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRestoreRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset returned by pack. dataBuffer then gives the buffer
        // positioned at the start of the finished message, ready to be read from its root.
        builder.finish(JdoRestoreRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
