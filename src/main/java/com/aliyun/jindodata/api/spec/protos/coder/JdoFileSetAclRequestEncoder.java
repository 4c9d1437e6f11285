/*
 * Encodes a JdoFileSetAclRequest as a FlatBuffers ByteBuffer. The request given to the constructor
 * is held by the base encoder and passed to doEncode, which packs, finishes and returns the
 * builder's data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileSetAclRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileSetAclRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileSetAclRequestEncoder extends AbstractJdoProtoEncoder<JdoFileSetAclRequest> {

    public JdoFileSetAclRequestEncoder(JdoFileSetAclRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileSetAclRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoFileSetAclRequestProto.pack(builder, obj);
        // finish must follow pack and precede dataBuffer, since it records the packed table as the
        // root.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
