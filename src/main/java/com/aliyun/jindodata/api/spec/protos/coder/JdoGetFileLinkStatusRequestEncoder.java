/*
 * Encodes a JdoGetFileLinkStatusRequest as a finished byte buffer, built by doEncode with a
 * builder obtained from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * get file link status encoder
 */
public class JdoGetFileLinkStatusRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileLinkStatusRequest> {

    public JdoGetFileLinkStatusRequestEncoder(
            JdoGetFileLinkStatusRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileLinkStatusRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish follows pack so that the root is recorded before dataBuffer hands out the bytes
        // from their start.
        builder.finish(JdoGetFileLinkStatusRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
