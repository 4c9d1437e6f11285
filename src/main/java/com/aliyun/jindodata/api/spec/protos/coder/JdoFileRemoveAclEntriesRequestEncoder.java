/*
 * Encodes a JdoFileRemoveAclEntriesRequest into a FlatBuffers ByteBuffer. The request handed to
 * the constructor is kept by the base encoder and later given to doEncode, which packs, finishes
 * and returns the builder's bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclEntriesRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFileRemoveAclEntriesRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFileRemoveAclEntriesRequestEncoder extends AbstractJdoProtoEncoder<JdoFileRemoveAclEntriesRequest> {

    public JdoFileRemoveAclEntriesRequestEncoder(JdoFileRemoveAclEntriesRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFileRemoveAclEntriesRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request into the builder and returns the offset of its table, which
        // finish then takes as the root.
        int offset = JdoFileRemoveAclEntriesRequestProto.pack(builder, obj);
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
