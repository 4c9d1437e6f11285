/*
 * Encodes a JdoPutObjectRequest into a ByteBuffer. It packs the holder into a factory builder and
 * finishes the buffer with the packed table as root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoPutObjectRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutObjectRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoPutObjectRequestEncoder extends AbstractJdoProtoEncoder<JdoPutObjectRequest> {

    public JdoPutObjectRequestEncoder(JdoPutObjectRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoPutObjectRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset ahead of the data, which is where getRootAs on the
        // decoding side reads it.
        builder.finish(JdoPutObjectRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
