/*
 * Packs a JdoGetFileBlockLocationsRequest into a finished byte buffer, built by doEncode with a
 * builder taken from the factory.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

/**
 * get file block locations encoder
 */
public class JdoGetFileBlockLocationsRequestEncoder extends AbstractJdoProtoEncoder<JdoGetFileBlockLocationsRequest> {

    public JdoGetFileBlockLocationsRequestEncoder(
            JdoGetFileBlockLocationsRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetFileBlockLocationsRequest protoObj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        // finish must come after pack and before dataBuffer, because it records the packed root so
        // that the returned buffer can be read from its start.
        builder.finish(JdoGetFileBlockLocationsRequestProto.pack(builder, protoObj));
        return builder.dataBuffer();
    }
}
