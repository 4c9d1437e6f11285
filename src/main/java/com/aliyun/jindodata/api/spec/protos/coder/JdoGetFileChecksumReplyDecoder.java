/*
 * Converts the bytes in a native result into a JdoGetFileChecksumReply: decode keeps the result's
 * buffer in codeBuffer, and doDecode reads and unpacks the reply table.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksumReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for JdoGetFileChecksumReply protos.
 *
 */
public class JdoGetFileChecksumReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileChecksumReply> {
    public JdoGetFileChecksumReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileChecksumReply decode() throws JdoException, IOException {
        // A missing result raises a NullPointerException here; a result that is not a ByteBuffer
        // raises a ClassCastException on the cast below.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileChecksumReply doDecode() throws JdoException {
        // Requires codeBuffer to be set by decode beforehand.
        JdoGetFileChecksumReplyProto replyProto =
                JdoGetFileChecksumReplyProto
                        .getRootAsJdoGetFileChecksumReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
