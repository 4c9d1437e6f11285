/*
 * Serializes a JdoEchoRequest into a FlatBuffers ByteBuffer. The request given to the constructor
 * is stored by the base encoder and passed to doEncode, which packs it with a builder from the
 * factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoEchoRequest;
import com.aliyun.jindodata.api.spec.protos.JdoEchoRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoEchoRequestEncoder extends AbstractJdoProtoEncoder<JdoEchoRequest> {

    public JdoEchoRequestEncoder(JdoEchoRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoEchoRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoEchoRequestProto.pack(builder, obj);
        // Finishing sets the packed table as the root so dataBuffer returns a complete buffer.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
