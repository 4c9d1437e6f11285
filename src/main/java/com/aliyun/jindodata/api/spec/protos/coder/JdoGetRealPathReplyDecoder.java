/*
 * Decodes a native result's bytes into a JdoGetRealPathReply: decode stores the result's buffer in
 * codeBuffer, then doDecode reads and unpacks the reply table.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetRealPathReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for GetRealPath protos.
 *
 */
public class JdoGetRealPathReplyDecoder extends AbstractJdoProtoDecoder<JdoGetRealPathReply> {
    public JdoGetRealPathReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetRealPathReply decode() throws JdoException, IOException {
        // A null result gives a NullPointerException; a result that is not a ByteBuffer gives a
        // ClassCastException on the cast below.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetRealPathReply doDecode() throws JdoException {
        // Expects decode to have filled codeBuffer already.
        JdoGetRealPathReplyProto replyProto =
                JdoGetRealPathReplyProto
                        .getRootAsJdoGetRealPathReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
