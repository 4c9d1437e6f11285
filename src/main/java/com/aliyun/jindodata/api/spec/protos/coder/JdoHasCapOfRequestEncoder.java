/*
 * Packs a JdoHasCapOfRequest into a ByteBuffer: the factory's builder takes the packed request,
 * and the offset pack returns is finished as the root before the data buffer is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequest;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoHasCapOfRequestEncoder extends AbstractJdoProtoEncoder<JdoHasCapOfRequest> {
    public JdoHasCapOfRequestEncoder(JdoHasCapOfRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoHasCapOfRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoHasCapOfRequestProto.pack(builder, protoObj);
        // finish must come before dataBuffer, or the buffer would carry no root for a reader to
        // locate.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
