/*
 * Turns a native result carrying a FlatBuffers buffer into a JdoDumpFileReply. decode checks the
 * result, stores its payload in the inherited codeBuffer field and calls doDecode, which reads the
 * root table and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoDumpFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoDumpFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoDumpFileReplyDecoder extends AbstractJdoProtoDecoder<JdoDumpFileReply> {

    public JdoDumpFileReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoDumpFileReply decode() throws JdoException, IOException {
        // A null result fails fast with a NullPointerException instead of reaching the cast below.
        if(result == null) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer or the cast throws ClassCastException; doDecode reads
        // codeBuffer, so it has to be set first.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoDumpFileReply doDecode() throws JdoException {
        JdoDumpFileReplyProto protoObj = JdoDumpFileReplyProto.getRootAsJdoDumpFileReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
