/*
 * Encodes a JdoMpuUploadPartRequest into a ByteBuffer. It packs the holder into a factory builder
 * and finishes the buffer with the packed table as its root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuUploadPartRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuUploadPartRequest> {

    public JdoMpuUploadPartRequestEncoder(JdoMpuUploadPartRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuUploadPartRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records where the root table lies, so a reader's getRootAs can find it from the
        // first bytes of the returned buffer.
        builder.finish(JdoMpuUploadPartRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
