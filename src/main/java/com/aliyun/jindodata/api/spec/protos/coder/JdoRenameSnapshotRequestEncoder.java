/*
 * Serializes a JdoRenameSnapshotRequest to FlatBuffers bytes through its generated pack method.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRenameSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenameSnapshotRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRenameSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoRenameSnapshotRequest> {

    public JdoRenameSnapshotRequestEncoder(JdoRenameSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRenameSnapshotRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Calling finish after pack is needed because it fixes the root offset. The buffer from
        // dataBuffer then begins at the data a reader expects, not at unused builder space.
        builder.finish(JdoRenameSnapshotRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
