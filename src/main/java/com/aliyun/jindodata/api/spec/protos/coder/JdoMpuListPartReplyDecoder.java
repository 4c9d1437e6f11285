/*
 * Decodes the native result of a multipart part listing into a JdoMpuListPartReply. decode saves
 * the ByteBuffer payload in codeBuffer, and doDecode unpacks the root table from it into a holder.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoMpuListPartReplyDecoder extends AbstractJdoProtoDecoder<JdoMpuListPartReply> {
    public JdoMpuListPartReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMpuListPartReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // This assignment must precede doDecode, which reads only codeBuffer; any non-ByteBuffer
        // payload throws ClassCastException at the cast.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMpuListPartReply doDecode() throws JdoException {
        // Each call returns a fresh holder, built by unpack from the table at the buffer's root
        // offset.
        return JdoMpuListPartReplyProto.getRootAsJdoMpuListPartReplyProto(codeBuffer).unpack();
    }
}
