/*
 * Encodes a JdoInitFileSystemRequest as a ByteBuffer: pack writes the request into a
 * factory-supplied builder and returns its offset, and finish makes that offset the buffer's root
 * before the bytes are returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoInitFileSystemRequestEncoder extends AbstractJdoProtoEncoder<JdoInitFileSystemRequest> {
    public JdoInitFileSystemRequestEncoder(JdoInitFileSystemRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoInitFileSystemRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoInitFileSystemRequestProto.pack(builder, protoObj);
        // Marking the root here is what lets the buffer from dataBuffer be read as a request;
        // skipping it leaves no root.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
