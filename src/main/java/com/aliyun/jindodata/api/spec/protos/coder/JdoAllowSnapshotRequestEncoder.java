/*
 * Encodes a snapshot-allowing request: doEncode packs it into a FlatBuffers table using a builder
 * from FlatBufferBuilderFactory, and the base encode turns the result into a direct buffer when it
 * is not one already.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoAllowSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoAllowSnapshotRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoAllowSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoAllowSnapshotRequest> {
    public JdoAllowSnapshotRequestEncoder(JdoAllowSnapshotRequest request){
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoAllowSnapshotRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset at the front so a getRootAs reader can find the table;
        // dataBuffer then spans just the finished bytes.
        builder.finish(JdoAllowSnapshotRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
