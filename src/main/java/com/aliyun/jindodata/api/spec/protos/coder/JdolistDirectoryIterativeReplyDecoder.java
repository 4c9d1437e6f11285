/*
 * Turns a native call result into a JdolistDirectoryIterativeReply. decode() rejects a null
 * result, stores the result's payload as the inherited codeBuffer and then calls doDecode(), which
 * reads the FlatBuffers root table from that buffer and unpacks it into the reply object.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdolistDirectoryIterativeReplyDecoder extends AbstractJdoProtoDecoder<JdolistDirectoryIterativeReply> {
    public JdolistDirectoryIterativeReplyDecoder(JdoNativeResult result) {
        super(result);
    }
    @Override
    public final JdolistDirectoryIterativeReply decode() throws JdoException, IOException {
        if (result == null) throw new NullPointerException("result is null");
        // The cast fails with ClassCastException if the payload is not a ByteBuffer; doDecode
        // reads only this field, so it must be set first.
        codeBuffer = (ByteBuffer) result.get();

        return doDecode();
    }
    @Override
    protected JdolistDirectoryIterativeReply doDecode() throws JdoException {
        final JdolistDirectoryIterativeReplyProto protoObj = JdolistDirectoryIterativeReplyProto.getRootAsJdolistDirectoryIterativeReplyProto(codeBuffer);
        return protoObj.unpack();
    }
}
