/*
 * Decodes a native result into a JdoFinalizeFileReply. decode checks for a null result, stores its
 * payload in the inherited codeBuffer field and calls doDecode, which reads the FlatBuffers root
 * table from that buffer and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoFinalizeFileReplyDecoder extends AbstractJdoProtoDecoder<JdoFinalizeFileReply> {

    public JdoFinalizeFileReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoFinalizeFileReply decode() throws JdoException, IOException {
        // A missing result raises a NullPointerException with a clear message before the payload
        // is accessed.
        if(result == null) {
            throw new NullPointerException("result is null");
        }
        // The payload must be a ByteBuffer or this cast throws ClassCastException; codeBuffer is
        // set first because doDecode reads only that field.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoFinalizeFileReply doDecode() throws JdoException {
        JdoFinalizeFileReplyProto protoObj = JdoFinalizeFileReplyProto.getRootAsJdoFinalizeFileReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
