/*
 * Packs a JdoSetTimesRequest into a finished FlatBuffers byte buffer through its generated pack
 * method.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetTimesRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetTimesRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetTimesRequestEncoder extends AbstractJdoProtoEncoder<JdoSetTimesRequest> {

    public JdoSetTimesRequestEncoder(JdoSetTimesRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetTimesRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish fixes the root offset that pack produced. dataBuffer then returns the builder's
        // buffer with its position at the start of the finished message.
        builder.finish(JdoSetTimesRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
