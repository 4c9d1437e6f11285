/*
 * Decodes the native result of a multipart part upload into a JdoMpuUploadPartReply. It saves the
 * result's ByteBuffer payload in codeBuffer, then unpacks the FlatBuffers root table stored there.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoMpuUploadPartReplyDecoder extends AbstractJdoProtoDecoder<JdoMpuUploadPartReply> {
    public JdoMpuUploadPartReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMpuUploadPartReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // Stores the payload where doDecode reads it, so the order of these two steps matters; a
        // payload of another type fails the cast.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMpuUploadPartReply doDecode() throws JdoException {
        // The root offset is read at the buffer's current position, so moving that position first
        // would make it read the wrong table.
        return JdoMpuUploadPartReplyProto.getRootAsJdoMpuUploadPartReplyProto(codeBuffer).unpack();
    }
}
