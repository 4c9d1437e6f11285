/*
 * Encodes a JdoFileGetAclStatusRequest into a FlatBuffers ByteBuffer. The base encoder holds the
 * request from the constructor and calls doEncode, which packs the request, finishes the builder
 * and returns its data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileGetAclStatusRequestEncoder extends AbstractJdoProtoEncoder<JdoFileGetAclStatusRequest> {

    public JdoFileGetAclStatusRequestEncoder(JdoFileGetAclStatusRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileGetAclStatusRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoFileGetAclStatusRequestProto.pack(builder, obj);
        // The offset returned by pack is set as the root here, before dataBuffer is read.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
