/*
 * Turns a native mkdir result into a JdoMkdirReply. decode stores the result's payload as a
 * ByteBuffer in codeBuffer, then doDecode reads the root table from that buffer and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirReply;
import com.aliyun.jindodata.api.spec.protos.JdoMkdirReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoMkdirReplyDecoder extends AbstractJdoProtoDecoder<JdoMkdirReply> {
    public JdoMkdirReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMkdirReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // This must run before doDecode, which reads codeBuffer; a payload that is not a
        // ByteBuffer fails this cast.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMkdirReply doDecode() throws JdoException {
        return JdoMkdirReplyProto.getRootAsJdoMkdirReplyProto(codeBuffer).unpack();
    }
}
