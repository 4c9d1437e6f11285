/*
 * Converts a native result into a JdoGetContentSummaryReply. decode rejects a null result, keeps
 * the payload as the inherited codeBuffer and calls doDecode, which reads the root table of that
 * FlatBuffers buffer and unpacks it into a reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoGetContentSummaryReplyDecoder  extends AbstractJdoProtoDecoder<JdoGetContentSummaryReply> {

    public JdoGetContentSummaryReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetContentSummaryReply decode() throws JdoException, IOException {
        if(result == null) {
            throw new NullPointerException("result is null");
        }
        // Casting throws ClassCastException if the payload is not a ByteBuffer; codeBuffer must be
        // assigned here because doDecode reads it rather than taking a parameter.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetContentSummaryReply doDecode() throws JdoException {
        // The root accessor reads the table from codeBuffer, and unpack copies its fields into a
        // plain reply.
        JdoGetContentSummaryReplyProto protoObj = JdoGetContentSummaryReplyProto.getRootAsJdoGetContentSummaryReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
