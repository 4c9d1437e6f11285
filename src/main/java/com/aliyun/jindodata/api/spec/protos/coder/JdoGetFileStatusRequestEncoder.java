/*
 * Encodes a JdoGetFileStatusRequest as a finished byte buffer, built by doEncode with a builder
 * from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * get file status encoder
 */
public class JdoGetFileStatusRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileStatusRequest> {

    public JdoGetFileStatusRequestEncoder(
            JdoGetFileStatusRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileStatusRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish has to wrap pack's result before dataBuffer is called, so that the returned bytes
        // start at the root.
        builder.finish(JdoGetFileStatusRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
