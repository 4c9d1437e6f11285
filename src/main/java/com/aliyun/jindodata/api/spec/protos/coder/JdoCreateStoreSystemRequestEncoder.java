/*
 * Encodes a request to create a store system: doEncode packs it into a FlatBuffers table using a
 * builder from FlatBufferBuilderFactory, and the base encode copies heap bytes into a direct
 * buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateStoreSystemRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateStoreSystemRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateStoreSystemRequest> {
    public JdoCreateStoreSystemRequestEncoder(JdoCreateStoreSystemRequest request){
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateStoreSystemRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack returns the table offset, which finish records as the root so readers can find the
        // table; dataBuffer then exposes the finished bytes.
        builder.finish(JdoCreateStoreSystemRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
