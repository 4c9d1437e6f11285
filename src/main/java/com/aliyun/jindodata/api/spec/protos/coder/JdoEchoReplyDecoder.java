/*
 * Converts a native result holding FlatBuffers bytes into a JdoEchoReply. decode rejects a null
 * result, saves the payload in the inherited codeBuffer field, then doDecode reads the root table
 * from that buffer and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoEchoReply;
import com.aliyun.jindodata.api.spec.protos.JdoEchoReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoEchoReplyDecoder extends AbstractJdoProtoDecoder<JdoEchoReply> {

    public JdoEchoReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoEchoReply decode() throws JdoException, IOException {
        if(result == null) {
            throw new NullPointerException("result is null");
        }
        // The payload is cast to ByteBuffer, so any other type throws ClassCastException;
        // codeBuffer must be assigned before doDecode reads it.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoEchoReply doDecode() throws JdoException {
        JdoEchoReplyProto protoObj = JdoEchoReplyProto.getRootAsJdoEchoReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
