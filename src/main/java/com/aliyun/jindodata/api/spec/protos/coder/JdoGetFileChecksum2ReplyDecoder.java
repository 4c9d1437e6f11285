/*
 * Turns the bytes in a native result into a JdoGetFileChecksum2Reply: decode places the result's
 * buffer in codeBuffer, and doDecode reads the reply table from it and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2Reply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileChecksum2ReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for JdoGetFileChecksum2Reply protos.
 *
 */
public class JdoGetFileChecksum2ReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileChecksum2Reply> {
    public JdoGetFileChecksum2ReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileChecksum2Reply decode() throws JdoException, IOException {
        // Stops a null result with a NullPointerException; if the result holds something other
        // than a ByteBuffer, the cast below throws a ClassCastException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileChecksum2Reply doDecode() throws JdoException {
        // Depends on codeBuffer, which decode assigns just before calling here.
        JdoGetFileChecksum2ReplyProto replyProto =
                JdoGetFileChecksum2ReplyProto
                        .getRootAsJdoGetFileChecksum2ReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
