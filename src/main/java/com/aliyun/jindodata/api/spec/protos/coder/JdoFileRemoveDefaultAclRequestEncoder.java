/*
 * Serializes a JdoFileRemoveDefaultAclRequest into a FlatBuffers ByteBuffer. The base encoder
 * stores the request passed to the constructor and hands it to doEncode, which packs it with a
 * builder from the factory and returns the finished bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveDefaultAclRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveDefaultAclRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileRemoveDefaultAclRequestEncoder extends AbstractJdoProtoEncoder<JdoFileRemoveDefaultAclRequest> {

    public JdoFileRemoveDefaultAclRequestEncoder(JdoFileRemoveDefaultAclRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileRemoveDefaultAclRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoFileRemoveDefaultAclRequestProto.pack(builder, obj);
        // The offset returned by pack becomes the buffer's root; skipping this step would leave
        // dataBuffer without a finished root.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
