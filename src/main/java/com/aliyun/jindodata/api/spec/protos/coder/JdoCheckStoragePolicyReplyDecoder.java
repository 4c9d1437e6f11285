/*
 * Decodes the reply to a storage-policy check: decode rejects a null native result, takes its
 * ByteBuffer into codeBuffer so close can return it to the pool, and doDecode reads the root table
 * and unpacks it into a JdoCheckStoragePolicyReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoCheckStoragePolicyReplyDecoder extends AbstractJdoProtoDecoder<JdoCheckStoragePolicyReply> {
    public JdoCheckStoragePolicyReplyDecoder(JdoNativeResult res) {
        super(res);
    }

    @Override
    public final JdoCheckStoragePolicyReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // The native result must carry a ByteBuffer; any other type throws ClassCastException at
        // this cast.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoCheckStoragePolicyReply doDecode() throws JdoException {
        // The root offset is read at the buffer's current position, so that position must be where
        // the reply begins.
        JdoCheckStoragePolicyReplyProto proto = JdoCheckStoragePolicyReplyProto.getRootAsJdoCheckStoragePolicyReplyProto(codeBuffer);
        return proto.unpack();
    }
}
