/*
 * Decodes the native result of a multipart init into a JdoMpuInitReply. It copies the result's
 * ByteBuffer payload into codeBuffer, then unpacks the root table from it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoMpuInitReplyDecoder extends AbstractJdoProtoDecoder<JdoMpuInitReply> {
    public JdoMpuInitReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMpuInitReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // Fails with ClassCastException if the payload is not a ByteBuffer, and a null payload
        // surfaces later in doDecode.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMpuInitReply doDecode() throws JdoException {
        // The root offset is read at codeBuffer's current position, so the buffer must still sit
        // at the start of the encoded reply.
        return JdoMpuInitReplyProto.getRootAsJdoMpuInitReplyProto(codeBuffer).unpack();
    }
}
