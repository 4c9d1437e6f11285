/*
 * Encodes a JdoMpuInitRequest into a ByteBuffer. It packs the holder into a factory builder and
 * finishes the buffer with that packed table as root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMpuInitRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMpuInitRequestEncoder extends AbstractJdoProtoEncoder<JdoMpuInitRequest> {

    public JdoMpuInitRequestEncoder(JdoMpuInitRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMpuInitRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset in front of the data, so a reader can find the table from
        // the buffer's first four bytes.
        builder.finish(JdoMpuInitRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
