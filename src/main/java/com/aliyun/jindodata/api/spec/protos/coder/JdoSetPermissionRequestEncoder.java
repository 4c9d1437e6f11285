/*
 * Encodes a JdoSetPermissionRequest as a FlatBuffers byte buffer through the table's pack method.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoSetPermissionRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSetPermissionRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoSetPermissionRequestEncoder extends AbstractJdoProtoEncoder<JdoSetPermissionRequest> {

    public JdoSetPermissionRequestEncoder(JdoSetPermissionRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoSetPermissionRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish completes the message by writing the root offset from pack. The buffer returned
        // below starts at that finished data, so a decoder reading from its position finds the
        // root.
        builder.finish(JdoSetPermissionRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
