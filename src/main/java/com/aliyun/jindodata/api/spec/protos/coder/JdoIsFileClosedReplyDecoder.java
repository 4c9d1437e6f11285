/*
 * Builds a JdoIsFileClosedReply from a native result: decode checks the result and stores its
 * ByteBuffer payload in the inherited codeBuffer, then doDecode interprets that buffer's root as
 * the reply proto and unpacks it into a plain object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedReply;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoIsFileClosedReplyDecoder extends AbstractJdoProtoDecoder<JdoIsFileClosedReply> {

    public JdoIsFileClosedReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoIsFileClosedReply decode() throws JdoException, IOException {
        // Rejects a null result with a named NullPointerException before touching any buffer.
        if (result == null)
            throw new NullPointerException("result is null");

        // Non-ByteBuffer payloads fail the cast; the field must be set before doDecode reads it.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoIsFileClosedReply doDecode()
            throws JdoException {
        JdoIsFileClosedReplyProto replyProto = JdoIsFileClosedReplyProto
                .getRootAsJdoIsFileClosedReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
