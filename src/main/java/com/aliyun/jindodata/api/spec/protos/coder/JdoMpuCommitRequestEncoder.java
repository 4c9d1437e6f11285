/*
 * Encodes a JdoMpuCommitRequest into a ByteBuffer. The holder is packed into a builder from the
 * factory, then finished with that table as root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuCommitRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuCommitRequest> {

    public JdoMpuCommitRequestEncoder(JdoMpuCommitRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuCommitRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // Without finish the buffer would have no root offset, and a reader's getRootAs would read
        // a wrong table position.
        builder.finish(JdoMpuCommitRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
