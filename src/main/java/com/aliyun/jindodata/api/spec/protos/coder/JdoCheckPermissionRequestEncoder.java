/*
 * Encodes a permission-check request: doEncode packs it into a FlatBuffers table using a builder
 * from FlatBufferBuilderFactory, and the base encode copies the bytes into a direct buffer when
 * they are on the heap.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCheckPermissionRequestEncoder extends AbstractJdoProtoEncoder<JdoCheckPermissionRequest> {
    public JdoCheckPermissionRequestEncoder(JdoCheckPermissionRequest request){
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoCheckPermissionRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish needs the offset pack returns and records it as the root so readers can find the
        // table.
        builder.finish(JdoCheckPermissionRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
