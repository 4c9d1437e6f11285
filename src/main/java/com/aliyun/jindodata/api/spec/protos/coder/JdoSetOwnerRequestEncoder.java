/*
 * Produces FlatBuffers bytes for a JdoSetOwnerRequest with its generated pack method.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetOwnerRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetOwnerRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetOwnerRequestEncoder extends AbstractJdoProtoEncoder<JdoSetOwnerRequest> {

    public JdoSetOwnerRequestEncoder(JdoSetOwnerRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetOwnerRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The offset from pack becomes the root through finish. Only after finish does dataBuffer
        // hold a complete message whose position marks the start of the data.
        builder.finish(JdoSetOwnerRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
