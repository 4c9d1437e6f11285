/*
 * Decodes the native result of a lease recovery into a JdoRecoverLeaseReply. decode saves the
 * result's ByteBuffer payload in codeBuffer, and doDecode unpacks the root table found there into
 * a holder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseReply;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoRecoverLeaseReplyDecoder extends AbstractJdoProtoDecoder<JdoRecoverLeaseReply> {
    public JdoRecoverLeaseReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRecoverLeaseReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // Must come before doDecode, which reads only codeBuffer; a payload that is not a
        // ByteBuffer throws ClassCastException here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRecoverLeaseReply doDecode() throws JdoException {
        // Locates the table through the offset stored at codeBuffer's current position, then
        // copies every field into a new holder.
        return JdoRecoverLeaseReplyProto.getRootAsJdoRecoverLeaseReplyProto(codeBuffer).unpack();
    }
}
