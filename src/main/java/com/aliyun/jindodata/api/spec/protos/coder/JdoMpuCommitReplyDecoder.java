/*
 * Decodes the native result of a multipart commit into a JdoMpuCommitReply. It first saves the
 * result's ByteBuffer payload in codeBuffer, then unpacks the FlatBuffers root table found there.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoMpuCommitReplyDecoder extends AbstractJdoProtoDecoder<JdoMpuCommitReply> {
    public JdoMpuCommitReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoMpuCommitReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // doDecode depends on codeBuffer being assigned here, so this step must come first; a
        // payload of any other type throws ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoMpuCommitReply doDecode() throws JdoException {
        return JdoMpuCommitReplyProto.getRootAsJdoMpuCommitReplyProto(codeBuffer).unpack();
    }
}
