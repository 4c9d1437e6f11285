/*
 * Turns a native call result into a JdoMetaDiffReply: decode checks the result, stores its
 * ByteBuffer payload in codeBuffer, and doDecode reads the root reply proto from that buffer and
 * unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMetaDiffReply;
import com.aliyun.jindodata.api.spec.protos.JdoMetaDiffReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoMetaDiffReplyDecoder extends AbstractJdoProtoDecoder<JdoMetaDiffReply> {
    public JdoMetaDiffReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMetaDiffReply decode() throws JdoException, IOException {
        // Fails at once on a null result, since there is no payload.
        if (result == null)
            throw new NullPointerException("result is null");

        // Throws ClassCastException for a non-ByteBuffer payload; doDecode needs this field set
        // first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMetaDiffReply doDecode()
            throws JdoException {
        JdoMetaDiffReplyProto replyProto = JdoMetaDiffReplyProto
                .getRootAsJdoMetaDiffReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
