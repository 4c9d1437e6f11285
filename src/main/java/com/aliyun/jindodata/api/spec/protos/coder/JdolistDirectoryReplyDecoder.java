/*
 * Turns a native call result into a JdolistDirectoryReply. decode() throws NullPointerException on
 * a null result, keeps the payload as codeBuffer and delegates to doDecode(), which reads the
 * FlatBuffers root from that buffer and unpacks it into the reply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdolistDirectoryReplyDecoder extends AbstractJdoProtoDecoder<JdolistDirectoryReply> {
    public JdolistDirectoryReplyDecoder(JdoNativeResult result) {
        super(result);
    }
    @Override
    public final JdolistDirectoryReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // A payload that is not a ByteBuffer fails here with ClassCastException, before any
        // decoding starts.
        codeBuffer = (ByteBuffer) result.get();

        return doDecode();
    }
    @Override
    protected JdolistDirectoryReply doDecode() throws JdoException {
        final JdolistDirectoryReplyProto protoObj = JdolistDirectoryReplyProto.getRootAsJdolistDirectoryReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
