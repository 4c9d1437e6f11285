/*
 * Serializes a JdoCreateSymlinkRequest into a FlatBuffers ByteBuffer. The base encoder keeps the
 * request given to the constructor and passes it to doEncode, which packs it, finishes the buffer
 * and returns the bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateSymlinkRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateSymlinkRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateSymlinkRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateSymlinkRequest> {

    public JdoCreateSymlinkRequestEncoder(JdoCreateSymlinkRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateSymlinkRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoCreateSymlinkRequestProto.pack(builder, obj);
        // Finishing marks the packed table as the root, so it has to follow pack and come before
        // dataBuffer is read.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
