/*
 * Decodes a native result into a JdoMetaSyncReply: decode rejects a null result, keeps its
 * ByteBuffer payload in the inherited codeBuffer, then doDecode reads the root reply proto and
 * unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncReply;
import com.aliyun.jindodata.api.spec.protos.JdoMetaSyncReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoMetaSyncReplyDecoder extends AbstractJdoProtoDecoder<JdoMetaSyncReply> {
    public JdoMetaSyncReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMetaSyncReply decode() throws JdoException, IOException {
        // A null result is rejected here with a message.
        if (result == null)
            throw new NullPointerException("result is null");

        // The cast fails for any payload that is not a ByteBuffer; this assignment must precede
        // doDecode, which reads the field.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMetaSyncReply doDecode()
            throws JdoException {
        JdoMetaSyncReplyProto replyProto = JdoMetaSyncReplyProto
                .getRootAsJdoMetaSyncReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
