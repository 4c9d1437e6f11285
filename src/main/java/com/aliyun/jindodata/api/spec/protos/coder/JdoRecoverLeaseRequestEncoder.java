/*
 * Encodes a JdoRecoverLeaseRequest into a ByteBuffer. The holder is packed into a builder from the
 * factory, and the packed table is finished as root.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoRecoverLeaseRequestEncoder extends AbstractJdoProtoEncoder<JdoRecoverLeaseRequest> {

    public JdoRecoverLeaseRequestEncoder(JdoRecoverLeaseRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoRecoverLeaseRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish places the root offset before the data, so the returned buffer can be read back
        // with getRootAs from its first byte.
        builder.finish(JdoRecoverLeaseRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
