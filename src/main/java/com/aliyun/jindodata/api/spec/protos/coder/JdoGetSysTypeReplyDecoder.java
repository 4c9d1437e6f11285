/*
 * Decodes a native result into a JdoGetSysTypeReply in two steps: decode checks the result and
 * keeps its ByteBuffer payload in codeBuffer, then doDecode wraps that buffer as the root reply
 * proto and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetSysTypeReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetSysTypeReplyDecoder extends AbstractJdoProtoDecoder<JdoGetSysTypeReply> {

    public JdoGetSysTypeReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetSysTypeReply decode() throws JdoException, IOException {
        // Fails early on a null result, since there is no payload to read.
        if (result == null)
            throw new NullPointerException("result is null");

        // Non-ByteBuffer payloads fail this cast; the field has to be set before doDecode, which
        // reads nothing else.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetSysTypeReply doDecode()
            throws JdoException {
        JdoGetSysTypeReplyProto replyProto = JdoGetSysTypeReplyProto
                .getRootAsJdoGetSysTypeReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
