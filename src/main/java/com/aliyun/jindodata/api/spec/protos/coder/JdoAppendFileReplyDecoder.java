/*
 * Decodes the reply to an append-file call: decode takes the ByteBuffer held by the native result,
 * keeps it in codeBuffer so close can return it, and doDecode reads the root table and unpacks it
 * into a plain JdoAppendFileReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoAppendFileReplyDecoder extends AbstractJdoProtoDecoder<JdoAppendFileReply> {
    public JdoAppendFileReplyDecoder(JdoNativeResult res) {
        super(res);
    }

    @Override
    public final JdoAppendFileReply decode() throws JdoException, IOException {
        // A missing result fails here with a NullPointerException before any buffer is touched.
        if(result == null){
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer; any other type throws ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoAppendFileReply doDecode() throws JdoException {
        JdoAppendFileReplyProto proto = JdoAppendFileReplyProto.getRootAsJdoAppendFileReplyProto(codeBuffer);
        return proto.unpack();
    }

}
