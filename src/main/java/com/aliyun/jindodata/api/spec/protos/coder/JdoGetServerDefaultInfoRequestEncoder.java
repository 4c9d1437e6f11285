/*
 * Packs a JdoGetServerDefaultInfoRequest into a finished byte buffer, built by doEncode with a
 * builder taken from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetServerDefaultInfoRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetServerDefaultInfoRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * get server default info encoder
 */
public class JdoGetServerDefaultInfoRequestEncoder extends AbstractJdoProtoEncoder<JdoGetServerDefaultInfoRequest> {

    public JdoGetServerDefaultInfoRequestEncoder(
            JdoGetServerDefaultInfoRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetServerDefaultInfoRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must run after pack and before dataBuffer, because it records the packed root so
        // that the returned buffer can be read from its start.
        builder.finish(JdoGetServerDefaultInfoRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
