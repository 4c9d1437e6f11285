/*
 * Turns the FlatBuffers bytes in a native result into a JdoUnarchiveReply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoUnarchiveReplyDecoder extends AbstractJdoProtoDecoder<JdoUnarchiveReply> {
    public JdoUnarchiveReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoUnarchiveReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The buffer goes into codeBuffer first because doDecode takes its input from that field
        // alone. A non-ByteBuffer value fails with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoUnarchiveReply doDecode() throws JdoException {
        // Locates the root table at the buffer's position and copies it out with unpack.
        return JdoUnarchiveReplyProto.getRootAsJdoUnarchiveReplyProto(codeBuffer).unpack();
    }
}
