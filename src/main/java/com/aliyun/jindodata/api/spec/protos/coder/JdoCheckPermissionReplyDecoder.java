/*
 * Decodes the reply to a permission check: decode fails on a null native result, keeps the
 * result's ByteBuffer in codeBuffer so close can hand it back, and doDecode reads the root table
 * and unpacks it into a JdoCheckPermissionReply.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckPermissionReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoCheckPermissionReplyDecoder extends AbstractJdoProtoDecoder<JdoCheckPermissionReply> {
    public JdoCheckPermissionReplyDecoder(JdoNativeResult res) {
        super(res);
    }

    @Override
    public final JdoCheckPermissionReply decode() throws JdoException, IOException {
        if(result == null){
            throw new NullPointerException("result is null");
        }
        // Any payload other than a ByteBuffer throws ClassCastException here.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoCheckPermissionReply doDecode() throws JdoException {
        // Reading begins at the buffer's current position, which must hold the root offset.
        JdoCheckPermissionReplyProto proto = JdoCheckPermissionReplyProto.getRootAsJdoCheckPermissionReplyProto(codeBuffer);
        return proto.unpack();
    }

}
