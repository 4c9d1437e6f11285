/*
 * Encodes a JdoRemovePathRequest into a ByteBuffer. It packs the holder into a factory builder and
 * finishes the buffer with the packed table as root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRemovePathRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRemovePathRequestEncoder extends AbstractJdoProtoEncoder<JdoRemovePathRequest> {

    public JdoRemovePathRequestEncoder(JdoRemovePathRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRemovePathRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        builder.finish(JdoRemovePathRequestProto.pack(builder, protoObj));
        // The view begins at the first finished byte, because the builder writes from the end of
        // its buffer toward the front.
        return builder.dataBuffer();
    }
}
