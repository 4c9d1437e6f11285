/*
 * Produces the FlatBuffers encoding of a JdoFileRemoveAclRequest. The base encoder keeps the
 * request from the constructor and calls doEncode with it; doEncode packs the request, finishes
 * the builder and returns the buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileRemoveAclRequestEncoder extends AbstractJdoProtoEncoder<JdoFileRemoveAclRequest> {

    public JdoFileRemoveAclRequestEncoder(JdoFileRemoveAclRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileRemoveAclRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoFileRemoveAclRequestProto.pack(builder, obj);
        // Marks the packed table as the root, which must happen before dataBuffer is read.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
