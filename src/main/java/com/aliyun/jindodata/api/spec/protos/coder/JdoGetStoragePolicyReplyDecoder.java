/*
 * Turns a native call result into a JdoGetStoragePolicyReply: decode checks the result, stores its
 * payload in the inherited codeBuffer, and doDecode then reads the root proto table from that
 * buffer and unpacks it into a plain reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetStoragePolicyReplyDecoder extends AbstractJdoProtoDecoder<JdoGetStoragePolicyReply> {

    public JdoGetStoragePolicyReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetStoragePolicyReply decode() throws JdoException, IOException {
        // A null result fails here with a clear message instead of deeper inside the buffer read.
        if (result == null)
            throw new NullPointerException("result is null");

        // The cast throws ClassCastException if the payload is not a ByteBuffer; doDecode reads
        // this field, so it must be assigned first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetStoragePolicyReply doDecode()
            throws JdoException {
        JdoGetStoragePolicyReplyProto replyProto = JdoGetStoragePolicyReplyProto
                .getRootAsJdoGetStoragePolicyReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
