/*
 * Decodes a native result's bytes into a JdoGetFileStatusReply: decode puts the result's buffer
 * into codeBuffer, and doDecode reads and unpacks the reply table.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for getfilestatus protos.
 *
 */
public class JdoGetFileStatusReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileStatusReply> {
    public JdoGetFileStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileStatusReply decode() throws JdoException, IOException {
        // A null result fails with a NullPointerException; a result that is not a ByteBuffer fails
        // on the cast below.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileStatusReply doDecode() throws JdoException {
        // Uses the codeBuffer that decode sets just before this call.
        JdoGetFileStatusReplyProto replyProto =
                JdoGetFileStatusReplyProto
                        .getRootAsJdoGetFileStatusReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
