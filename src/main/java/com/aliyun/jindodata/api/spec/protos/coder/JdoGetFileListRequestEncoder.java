/*
 * Encodes a JdoGetFileListRequest into a finished byte buffer, built by doEncode with a builder
 * from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileListRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileListRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * get file list request encoder
 */
public class JdoGetFileListRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileListRequest> {
    public JdoGetFileListRequestEncoder(JdoGetFileListRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileListRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // pack writes the request, and finish records it as the root; dataBuffer is valid only
        // after finish.
        builder.finish(JdoGetFileListRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
