/*
 * Turns the bytes held by a native result into a JdoGetServerDefaultInfoReply: decode places the
 * result's buffer in codeBuffer, then doDecode reads the reply table from it and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetServerDefaultInfoReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetServerDefaultInfoReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for server default info protos.
 *
 */
public class JdoGetServerDefaultInfoReplyDecoder extends AbstractJdoProtoDecoder<JdoGetServerDefaultInfoReply> {
    public JdoGetServerDefaultInfoReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetServerDefaultInfoReply decode() throws JdoException, IOException {
        // A null result stops here with a NullPointerException; a result that holds anything other
        // than a ByteBuffer fails on the cast below with a ClassCastException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetServerDefaultInfoReply doDecode() throws JdoException {
        // Relies on codeBuffer, which decode assigns just before this call.
        JdoGetServerDefaultInfoReplyProto replyProto =
                JdoGetServerDefaultInfoReplyProto
                        .getRootAsJdoGetServerDefaultInfoReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
