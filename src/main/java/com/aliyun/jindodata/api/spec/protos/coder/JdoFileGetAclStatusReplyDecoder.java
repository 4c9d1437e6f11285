/*
 * Turns a native result into a JdoFileGetAclStatusReply. decode guards against a null result,
 * stores the payload as the inherited codeBuffer and delegates to doDecode, which reads the root
 * table of that FlatBuffers buffer and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoFileGetAclStatusReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoFileGetAclStatusReplyDecoder extends AbstractJdoProtoDecoder<JdoFileGetAclStatusReply> {

    public JdoFileGetAclStatusReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoFileGetAclStatusReply decode() throws JdoException, IOException {
        if(result == null) {
            throw new NullPointerException("result is null");
        }
        // Assigning codeBuffer must come before doDecode, which reads only that field; a payload
        // that is not a ByteBuffer makes this cast throw ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoFileGetAclStatusReply doDecode() throws JdoException {
        // getRoot reads the root table from the buffer, and unpack copies its fields into a reply
        // object.
        JdoFileGetAclStatusReplyProto protoObj = JdoFileGetAclStatusReplyProto.getRootAsJdoFileGetAclStatusReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
