/*
 * Decodes a native result's bytes into a JdoGetFileLinkStatusReply: decode stores the result's
 * buffer in codeBuffer, then doDecode reads the reply table and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for lstat protos.
 *
 */
public class JdoGetFileLinkStatusReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileLinkStatusReply> {
    public JdoGetFileLinkStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileLinkStatusReply decode() throws JdoException, IOException {
        // A null result throws a NullPointerException; a result that does not hold a ByteBuffer
        // fails on the cast below.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileLinkStatusReply doDecode() throws JdoException {
        // Works on codeBuffer, so decode must assign it before this runs.
        JdoGetFileLinkStatusReplyProto replyProto =
                JdoGetFileLinkStatusReplyProto
                        .getRootAsJdoGetFileLinkStatusReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
