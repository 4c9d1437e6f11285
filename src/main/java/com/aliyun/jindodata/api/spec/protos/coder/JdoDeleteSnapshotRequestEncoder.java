/*
 * Encodes a JdoDeleteSnapshotRequest as a FlatBuffers ByteBuffer. The request handed to the
 * constructor is kept by the base encoder and later passed to doEncode, which builds the buffer
 * with a builder from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoDeleteSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDeleteSnapshotRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoDeleteSnapshotRequestEncoder extends AbstractJdoProtoEncoder<JdoDeleteSnapshotRequest> {

    public JdoDeleteSnapshotRequestEncoder(JdoDeleteSnapshotRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoDeleteSnapshotRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's fields into the builder and returns the offset of the
        // resulting table, which finish then uses as the root.
        int offset = JdoDeleteSnapshotRequestProto.pack(builder, obj);
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
