/*
 * Serializes a JdoFileModifyAclEntriesRequest as FlatBuffers bytes. The base encoder stores the
 * request given to the constructor and passes it to doEncode, which packs it into a builder from
 * the factory and returns the finished buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileModifyAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileModifyAclEntriesRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileModifyAclEntriesRequestEncoder extends AbstractJdoProtoEncoder<JdoFileModifyAclEntriesRequest> {

    public JdoFileModifyAclEntriesRequestEncoder(JdoFileModifyAclEntriesRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileModifyAclEntriesRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoFileModifyAclEntriesRequestProto.pack(builder, obj);
        // finish has to run after pack and before dataBuffer, since it marks the packed table as
        // the buffer's root.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
