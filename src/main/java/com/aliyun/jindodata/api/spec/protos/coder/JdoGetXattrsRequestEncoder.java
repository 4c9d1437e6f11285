/*
 * Serializes a JdoGetXattrsRequest: the request is packed into a factory-supplied builder, the
 * returned offset is finished as the root, and the resulting ByteBuffer is returned.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetXattrsRequestEncoder extends AbstractJdoProtoEncoder<JdoGetXattrsRequest> {
    public JdoGetXattrsRequestEncoder(JdoGetXattrsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetXattrsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoGetXattrsRequestProto.pack(builder, protoObj);
        // The offset from pack becomes the root table here; dataBuffer is only meaningful after
        // finish.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
