/*
 * Turns a native result into a JdoGetXattrsReply: decode guards against a null result and keeps
 * its ByteBuffer payload in codeBuffer, after which doDecode reads the buffer's root reply proto
 * and unpacks it into the reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetXattrsReplyDecoder extends AbstractJdoProtoDecoder<JdoGetXattrsReply> {
    public JdoGetXattrsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetXattrsReply decode() throws JdoException, IOException {
        // Null results are rejected up front with a message.
        if (result == null)
            throw new NullPointerException("result is null");

        // Throws ClassCastException if the payload is not a ByteBuffer; this assignment has to
        // precede doDecode, which reads the field.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetXattrsReply doDecode()
            throws JdoException {
        JdoGetXattrsReplyProto replyProto = JdoGetXattrsReplyProto
                .getRootAsJdoGetXattrsReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
