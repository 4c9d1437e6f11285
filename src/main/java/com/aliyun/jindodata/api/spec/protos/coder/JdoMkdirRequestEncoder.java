/*
 * Encodes a JdoMkdirRequest into a ByteBuffer by packing it into a builder taken from the factory
 * and finishing the buffer with that packed table as its root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoMkdirRequestEncoder extends AbstractJdoProtoEncoder<JdoMkdirRequest> {

    public JdoMkdirRequestEncoder(JdoMkdirRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoMkdirRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish writes the root offset ahead of the data, which is where a reader's getRootAs
        // looks for it.
        builder.finish(JdoMkdirRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
