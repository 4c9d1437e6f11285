/*
 * Encodes a JdoMpuListPartRequest into a ByteBuffer. The holder is packed into a builder obtained
 * from the factory, and that packed table is made the root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuListPartRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuListPartRequest> {

    public JdoMpuListPartRequestEncoder(JdoMpuListPartRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuListPartRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JdoMpuListPartRequestProto.pack(builder, protoObj));
        // The returned view starts at the first written byte, because the builder fills its buffer
        // from the end toward the front.
        return builder.dataBuffer();
    }
}
