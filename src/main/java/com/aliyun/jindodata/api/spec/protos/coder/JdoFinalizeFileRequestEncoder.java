/*
 * Serializes a JdoFinalizeFileRequest into a FlatBuffers ByteBuffer. The base encoder holds the
 * request from the constructor and passes it to doEncode, which packs it, finishes the builder and
 * returns its bytes.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoFinalizeFileRequestEncoder extends AbstractJdoProtoEncoder<JdoFinalizeFileRequest> {

    public JdoFinalizeFileRequestEncoder(JdoFinalizeFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoFinalizeFileRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoFinalizeFileRequestProto.pack(builder, obj);
        // Sets the packed table as the root, so this step must come after pack and before
        // dataBuffer.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
