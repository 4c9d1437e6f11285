/*
 * Serializes a JdoSnapshotDiffRequest to a FlatBuffers byte buffer through its generated pack
 * method.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSnapshotDiffRequestEncoder extends AbstractJdoProtoEncoder<JdoSnapshotDiffRequest> {

    public JdoSnapshotDiffRequestEncoder(JdoSnapshotDiffRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSnapshotDiffRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the root offset returned by pack. Without it, the buffer from dataBuffer
        // would not start with the offset a reader uses to find the request.
        builder.finish(JdoSnapshotDiffRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
