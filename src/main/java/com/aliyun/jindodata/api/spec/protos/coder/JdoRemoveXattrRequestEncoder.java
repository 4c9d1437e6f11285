/*
 * Packs a JdoRemoveXattrRequest into a finished FlatBuffers byte buffer through the table's
 * generated pack method.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRemoveXattrRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRemoveXattrRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRemoveXattrRequestEncoder extends AbstractJdoProtoEncoder<JdoRemoveXattrRequest> {

    public JdoRemoveXattrRequestEncoder(JdoRemoveXattrRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRemoveXattrRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish records the root offset that pack returned, and it must run before dataBuffer.
        // Without it, a reader could not locate the root table.
        builder.finish(JdoRemoveXattrRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
