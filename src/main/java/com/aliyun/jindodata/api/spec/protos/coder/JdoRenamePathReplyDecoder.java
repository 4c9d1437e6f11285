/*
 * Rebuilds a JdoRenamePathReply from the FlatBuffers bytes carried by a native result.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoRenamePathReplyDecoder extends AbstractJdoProtoDecoder<JdoRenamePathReply> {
    public JdoRenamePathReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoRenamePathReply decode() throws JdoException, IOException {
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // Sets the inherited codeBuffer field, which doDecode reads, so it must come first. A
        // result whose value is not a ByteBuffer fails here with ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoRenamePathReply doDecode() throws JdoException {
        // Reads the root table at the buffer's current position and unpacks it into a plain
        // object.
        return JdoRenamePathReplyProto.getRootAsJdoRenamePathReplyProto(codeBuffer).unpack();
    }
}
