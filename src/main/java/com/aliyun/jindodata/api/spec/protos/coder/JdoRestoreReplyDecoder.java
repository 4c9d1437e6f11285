/*
 * Turns the FlatBuffers bytes in a native result back into a JdoRestoreReply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoRestoreReplyDecoder extends AbstractJdoProtoDecoder<JdoRestoreReply> {
    public JdoRestoreReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRestoreReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The buffer must be stored in codeBuffer before doDecode runs, since doDecode takes its
        // input only from that field. A non-ByteBuffer value throws ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRestoreReply doDecode() throws JdoException {
        // Locates the root table from the buffer's position and copies its contents out with
        // unpack.
        return JdoRestoreReplyProto.getRootAsJdoRestoreReplyProto(codeBuffer).unpack();
    }
}
