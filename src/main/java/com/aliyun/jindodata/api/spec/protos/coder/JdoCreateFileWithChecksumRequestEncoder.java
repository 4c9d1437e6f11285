/*
 * Encodes a create-file request that carries a checksum: doEncode packs it into a FlatBuffers
 * table with a builder from FlatBufferBuilderFactory, and the base encode copies the bytes into a
 * direct buffer when they are on the heap.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoCreateFileWithChecksumRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileWithChecksumRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoCreateFileWithChecksumRequestEncoder extends AbstractJdoProtoEncoder<JdoCreateFileWithChecksumRequest> {
    public JdoCreateFileWithChecksumRequestEncoder(JdoCreateFileWithChecksumRequest request){
        super(request);
    }

    @Override
    protected ByteBuffer doEncode(JdoCreateFileWithChecksumRequest request) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the offset pack returns as the root so a reader can locate the table;
        // dataBuffer returns the finished bytes.
        builder.finish(JdoCreateFileWithChecksumRequestProto.pack(builder, request));
        return builder.dataBuffer();
    }
}
