/*
 * Decodes a native result into a JdoHasCapOfReply: decode checks the result, stores its ByteBuffer
 * payload in the inherited codeBuffer, then doDecode reads the root reply proto from that buffer
 * and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfReply;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoHasCapOfReplyDecoder extends AbstractJdoProtoDecoder<JdoHasCapOfReply>{

    public JdoHasCapOfReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoHasCapOfReply decode() throws JdoException, IOException{
        // A null result fails here, before any buffer access.
        if (result == null)
            throw new NullPointerException("result is null");

        // A payload of any other type makes the cast throw; doDecode reads codeBuffer, so this
        // must run first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoHasCapOfReply doDecode()
            throws JdoException {
        JdoHasCapOfReplyProto replyProto = JdoHasCapOfReplyProto
                .getRootAsJdoHasCapOfReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
