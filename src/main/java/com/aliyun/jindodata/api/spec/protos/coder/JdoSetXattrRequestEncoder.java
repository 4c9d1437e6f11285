/*
 * Encodes a JdoSetXattrRequest as FlatBuffers bytes by packing it into a factory builder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetXattrRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetXattrRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetXattrRequestEncoder extends AbstractJdoProtoEncoder<JdoSetXattrRequest> {

    public JdoSetXattrRequestEncoder(JdoSetXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // The order is pack, then finish, then dataBuffer: finish needs pack's root offset, and
        // dataBuffer only describes a whole message once finish has run.
        builder.finish(JdoSetXattrRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
