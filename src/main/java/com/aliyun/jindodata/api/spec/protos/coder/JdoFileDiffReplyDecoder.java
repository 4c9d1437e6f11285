/*
 * Decodes a native result into a JdoFileDiffReply. decode checks that the result is present, keeps
 * its ByteBuffer payload in the inherited codeBuffer field and calls doDecode, which reads the
 * root table and unpacks it into a plain object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileDiffReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileDiffReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoFileDiffReplyDecoder extends AbstractJdoProtoDecoder<JdoFileDiffReply> {

    public JdoFileDiffReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoFileDiffReply decode() throws JdoException, IOException {
        // Without this check a null result would fail inside result.get() with a less descriptive
        // error.
        if(result == null) {
            throw new NullPointerException("result is null");
        }
        // The cast throws ClassCastException if the payload is not a ByteBuffer; doDecode depends
        // on codeBuffer being set here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoFileDiffReply doDecode() throws JdoException {
        JdoFileDiffReplyProto protoObj = JdoFileDiffReplyProto.getRootAsJdoFileDiffReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
