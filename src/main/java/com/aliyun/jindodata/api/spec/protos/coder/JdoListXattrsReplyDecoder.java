/*
 * Decodes a native result into a JdoListXattrsReply: decode rejects a null result, keeps its
 * ByteBuffer payload in the inherited codeBuffer, and doDecode then reads the root reply proto
 * from that buffer and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoListXattrsReplyDecoder extends AbstractJdoProtoDecoder<JdoListXattrsReply> {

    public JdoListXattrsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoListXattrsReply decode() throws JdoException, IOException {
        // A null result is reported here rather than failing later during the read.
        if (result == null)
            throw new NullPointerException("result is null");

        // The payload has to be a ByteBuffer or this cast throws; doDecode reads codeBuffer, so
        // the order matters.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoListXattrsReply doDecode()
            throws JdoException {
        JdoListXattrsReplyProto replyProto = JdoListXattrsReplyProto
                .getRootAsJdoListXattrsReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
