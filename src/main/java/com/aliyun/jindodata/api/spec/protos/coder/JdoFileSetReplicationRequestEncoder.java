/*
 * Turns a JdoFileSetReplicationRequest into FlatBuffers bytes. The base encoder keeps the request
 * from the constructor and calls doEncode, which packs it into a builder from the factory,
 * finishes the buffer and returns it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileSetReplicationRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileSetReplicationRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileSetReplicationRequestEncoder extends AbstractJdoProtoEncoder<JdoFileSetReplicationRequest> {

    public JdoFileSetReplicationRequestEncoder(JdoFileSetReplicationRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileSetReplicationRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request's fields and returns the table offset that finish uses as the
        // root.
        int offset = JdoFileSetReplicationRequestProto.pack(builder, obj);
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
