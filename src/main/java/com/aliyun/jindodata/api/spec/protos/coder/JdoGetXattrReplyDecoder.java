/*
 * Builds a JdoGetXattrReply from a native call result: decode rejects a null result, stores its
 * ByteBuffer payload in the inherited codeBuffer, and doDecode reads the root reply proto from
 * that buffer and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetXattrReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetXattrReplyDecoder extends AbstractJdoProtoDecoder<JdoGetXattrReply> {

    public JdoGetXattrReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetXattrReply decode() throws JdoException, IOException {
        // A null result stops here with a named NullPointerException.
        if (result == null)
            throw new NullPointerException("result is null");

        // The payload must be a ByteBuffer or the cast throws; doDecode depends on this field
        // being set first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetXattrReply doDecode()
            throws JdoException {
        JdoGetXattrReplyProto replyProto = JdoGetXattrReplyProto
                .getRootAsJdoGetXattrReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
