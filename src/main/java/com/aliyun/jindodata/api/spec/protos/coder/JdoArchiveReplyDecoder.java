/*
 * Decodes the reply to an archive call: decode checks the native result, stores its ByteBuffer in
 * codeBuffer for close to return, and doDecode reads the root table and unpacks it into a
 * JdoArchiveReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoArchiveReplyDecoder extends AbstractJdoProtoDecoder<JdoArchiveReply> {
    public JdoArchiveReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoArchiveReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast assumes the native result carries a ByteBuffer; another type throws
        // ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoArchiveReply doDecode() throws JdoException {
        // The root offset is read at the buffer's current position, so the buffer must not have
        // been read from beforehand.
        JdoArchiveReplyProto proto = JdoArchiveReplyProto.getRootAsJdoArchiveReplyProto(codeBuffer);
        return proto.unpack();
    }
}
