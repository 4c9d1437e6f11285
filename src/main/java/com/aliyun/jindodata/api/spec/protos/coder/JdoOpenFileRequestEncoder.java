/*
 * Encodes a JdoOpenFileRequest into a ByteBuffer. The holder is packed into a builder from the
 * factory, then finished with that table as root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoOpenFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoOpenFileRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoOpenFileRequestEncoder extends AbstractJdoProtoEncoder<JdoOpenFileRequest> {

    public JdoOpenFileRequestEncoder(JdoOpenFileRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoOpenFileRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JdoOpenFileRequestProto.pack(builder, protoObj));
        // dataBuffer gives a view that starts at the first finished byte, since the builder writes
        // from the end of its buffer backwards.
        return builder.dataBuffer();
    }
}
