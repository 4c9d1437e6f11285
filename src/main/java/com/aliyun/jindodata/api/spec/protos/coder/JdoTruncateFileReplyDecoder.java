/*
 * Decodes the FlatBuffers bytes of a native result into a JdoTruncateFileReply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoTruncateFileReplyDecoder extends AbstractJdoProtoDecoder<JdoTruncateFileReply> {
    public JdoTruncateFileReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoTruncateFileReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // Stores the buffer in codeBuffer, the only input doDecode reads, so this assignment must
        // precede the call. A value of another type throws ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoTruncateFileReply doDecode() throws JdoException {
        // Reads the root table from the buffer's current position and unpacks it into a plain
        // reply.
        return JdoTruncateFileReplyProto.getRootAsJdoTruncateFileReplyProto(codeBuffer).unpack();
    }
}
