/*
 * Encodes a JdoGetContentSummaryRequest into a FlatBuffers ByteBuffer. The base encoder keeps the
 * request passed to the constructor and calls doEncode with it, which packs the request, finishes
 * the builder and returns the data buffer.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryRequest;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryRequestProto;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;

import java.nio.ByteBuffer;

public class JdoGetContentSummaryRequestEncoder extends AbstractJdoProtoEncoder<JdoGetContentSummaryRequest> {

    public JdoGetContentSummaryRequestEncoder(JdoGetContentSummaryRequest protoObj) {
        super(protoObj);
    }

    @Override
    protected ByteBuffer doEncode(JdoGetContentSummaryRequest obj) {
        FlatBufferBuilder builder = FlatBufferBuilderFactory.getBuilder();
        int offset = JdoGetContentSummaryRequestProto.pack(builder, obj);
        // The offset from pack is recorded here as the root, which has to happen before dataBuffer
        // is read.
        builder.finish(offset);
        return builder.dataBuffer();
    }
}
