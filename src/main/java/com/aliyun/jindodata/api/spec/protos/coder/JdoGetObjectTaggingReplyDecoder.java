/*
 * Turns the bytes in a native result into a JdoGetObjectTaggingReply: decode puts the result's
 * buffer in codeBuffer, then doDecode reads the reply table from it and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for JdoGetObjectTaggingReply protos.
 *
 */
public class JdoGetObjectTaggingReplyDecoder extends AbstractJdoProtoDecoder<JdoGetObjectTaggingReply> {
    public JdoGetObjectTaggingReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetObjectTaggingReply decode() throws JdoException, IOException {
        // A null result fails here with a NullPointerException; if the result holds something
        // other than a ByteBuffer, the cast below throws a ClassCastException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetObjectTaggingReply doDecode() throws JdoException {
        // Reads codeBuffer, which only decode sets before calling this.
        JdoGetObjectTaggingReplyProto replyProto =
                JdoGetObjectTaggingReplyProto
                        .getRootAsJdoGetObjectTaggingReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
