/*
 * Decodes the native result of a path removal into a JdoRemovePathReply. It saves the result's
 * ByteBuffer payload in codeBuffer, then unpacks the FlatBuffers root table stored in it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoRemovePathReplyDecoder extends AbstractJdoProtoDecoder<JdoRemovePathReply> {
    public JdoRemovePathReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRemovePathReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // doDecode reads this field, so it has to be set first; a non-ByteBuffer payload fails the
        // cast with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRemovePathReply doDecode() throws JdoException {
        // Reads the root offset at the buffer's current position, so the payload must start
        // exactly at the encoded reply.
        return JdoRemovePathReplyProto.getRootAsJdoRemovePathReplyProto(codeBuffer).unpack();
    }
}
