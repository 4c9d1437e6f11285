/*
 * Produces the FlatBuffers form of a JdoDisallowSnapshotRequest. The base encoder stores the
 * request from the constructor and calls doEncode with it; doEncode packs the request, finishes
 * the builder and returns its data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDisallowSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDisallowSnapshotRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDisallowSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoDisallowSnapshotRequest> {

    public JdoDisallowSnapshotRequestEncoder(JdoDisallowSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDisallowSnapshotRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoDisallowSnapshotRequestProto.pack(builder, obj);
        // The offset from pack becomes the buffer's root here; reading dataBuffer before this step
        // would not give a finished buffer.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
