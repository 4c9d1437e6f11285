/*
 * Packs a JdoGetSysTypeRequest into a ByteBuffer with a factory-supplied builder: pack writes the
 * request and returns its offset, and finish makes that offset the root of the buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetSysTypeRequestEncoder extends AbstractJdoProtoEncoder<JdoGetSysTypeRequest> {
    public JdoGetSysTypeRequestEncoder(JdoGetSysTypeRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetSysTypeRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoGetSysTypeRequestProto.pack(builder, protoObj);
        // Without finish the buffer would have no root offset, so dataBuffer is only taken
        // afterwards.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
