/*
 * Encodes a JdoGetRealPathRequest into a finished byte buffer, built by doEncode with a builder
 * from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * JdoGetRealPathRequest encoder
 */
public class JdoGetRealPathRequestEncoder extends AbstractJdoProtoEncoder<JdoGetRealPathRequest> {

    public JdoGetRealPathRequestEncoder(
            JdoGetRealPathRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetRealPathRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack comes first, then finish marks the root; dataBuffer is called only after that.
        builder.finish(JdoGetRealPathRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
