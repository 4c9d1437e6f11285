/*
 * Serializes a JdoSetMetaRequest to FlatBuffers bytes by packing it into a factory-supplied
 * builder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetMetaRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetMetaRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetMetaRequestEncoder extends AbstractJdoProtoEncoder<JdoSetMetaRequest> {

    public JdoSetMetaRequestEncoder(JdoSetMetaRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetMetaRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack must run before finish because finish needs the root offset pack returns. Reversing
        // them would leave no root for readers to find.
        builder.finish(JdoSetMetaRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
