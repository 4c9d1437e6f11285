/*
 * Encodes a create-snapshot request: doEncode packs it into a FlatBuffers table in a builder from
 * FlatBufferBuilderFactory, and the base encode makes the bytes direct when they are not.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateSnapshotRequest> {
    public JdoCreateSnapshotRequestEncoder(JdoCreateSnapshotRequest request){
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateSnapshotRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset that lets a getRootAs reader find the table; dataBuffer
        // then spans only the finished bytes.
        builder.finish(JdoCreateSnapshotRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
