/*
 * Converts a native call result into a JdoInitFileSystemReply: decode rejects a null result and
 * keeps its ByteBuffer payload in the inherited codeBuffer, then doDecode reads the root reply
 * proto from that buffer and unpacks it into a reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemReply;
import com.aliyun.jindodata.api.spec.protos.JdoInitFileSystemReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoInitFileSystemReplyDecoder extends AbstractJdoProtoDecoder<JdoInitFileSystemReply> {

    public JdoInitFileSystemReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoInitFileSystemReply decode() throws JdoException, IOException {
        // With no result there is nothing to decode, so it fails immediately.
        if (result == null)
            throw new NullPointerException("result is null");

        // The cast throws if the payload is not a ByteBuffer; doDecode reads only this field, so
        // it is set beforehand.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoInitFileSystemReply doDecode()
            throws JdoException {
        JdoInitFileSystemReplyProto replyProto = JdoInitFileSystemReplyProto
                .getRootAsJdoInitFileSystemReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
