/*
 * Packs a JdoListXattrsRequest into a ByteBuffer: pack writes the request into the factory's
 * builder and returns its offset, and finish turns that offset into the buffer's root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoListXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoListXattrsRequestEncoder extends AbstractJdoProtoEncoder<JdoListXattrsRequest> {
    public JdoListXattrsRequestEncoder(JdoListXattrsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoListXattrsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoListXattrsRequestProto.pack(builder, protoObj);
        // Only after finish does dataBuffer hold a buffer whose root is the packed request.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
