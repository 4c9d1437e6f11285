/*
 * Encodes a JdoUnarchiveRequest as a FlatBuffers byte buffer through its generated pack method.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveRequest;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoUnarchiveRequestEncoder extends AbstractJdoProtoEncoder<JdoUnarchiveRequest> {

    public JdoUnarchiveRequestEncoder(JdoUnarchiveRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoUnarchiveRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the root offset and finish stamps it. The buffer from dataBuffer then
        // begins at the finished data, so it must only be taken after finish.
        builder.finish(JdoUnarchiveRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
