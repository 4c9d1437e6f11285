/*
 * Builds a JdoGetLinkTargetReply from a native result's bytes: decode stores the result's buffer
 * in codeBuffer, then doDecode reads and unpacks the reply table.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for get link target protos.
 *
 */
public class JdoGetLinkTargetReplyDecoder extends AbstractJdoProtoDecoder<JdoGetLinkTargetReply> {
    public JdoGetLinkTargetReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetLinkTargetReply decode() throws JdoException, IOException {
        // A null result throws a NullPointerException, and a result without a ByteBuffer throws a
        // ClassCastException on the cast below.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetLinkTargetReply doDecode() throws JdoException {
        // Needs codeBuffer to have been set by decode first.
        JdoGetLinkTargetReplyProto replyProto =
                JdoGetLinkTargetReplyProto
                        .getRootAsJdoGetLinkTargetReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
