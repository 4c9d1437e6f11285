/*
 * Encodes a JdoGetXattrRequest as a ByteBuffer: a builder from the factory receives the packed
 * request, whose returned offset is then finished as the buffer's root before the bytes are handed
 * back.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetXattrRequestEncoder extends AbstractJdoProtoEncoder<JdoGetXattrRequest> {
    public JdoGetXattrRequestEncoder(JdoGetXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoGetXattrRequestProto.pack(builder, protoObj);
        // finish records the request as the root table, which must happen before dataBuffer is
        // read.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
