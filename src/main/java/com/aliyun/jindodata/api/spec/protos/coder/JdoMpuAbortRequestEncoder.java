/*
 * Encodes a JdoMpuAbortRequest into a ByteBuffer. It packs the holder into a factory builder and
 * marks the packed table as the buffer's root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuAbortRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuAbortRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuAbortRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuAbortRequest> {

    public JdoMpuAbortRequestEncoder(JdoMpuAbortRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuAbortRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JdoMpuAbortRequestProto.pack(builder, protoObj));
        // The builder writes from the end of its buffer backwards, so dataBuffer returns a view
        // positioned at the first byte of the finished data.
        return builder.dataBuffer();
    }
}
