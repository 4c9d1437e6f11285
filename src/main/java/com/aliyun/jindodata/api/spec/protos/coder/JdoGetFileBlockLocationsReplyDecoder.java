/*
 * Turns the bytes held by a native result into a JdoGetFileBlockLocationsReply: decode stores the
 * result's buffer in codeBuffer, then doDecode reads the reply table from it and unpacks it.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileBlockLocationsReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decoder for getfileblocklocation protos.
 *
 */
public class JdoGetFileBlockLocationsReplyDecoder extends AbstractJdoProtoDecoder<JdoGetFileBlockLocationsReply> {
    public JdoGetFileBlockLocationsReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoGetFileBlockLocationsReply decode() throws JdoException, IOException {
        // A null result fails here with a NullPointerException; a result holding anything but a
        // ByteBuffer fails on the cast below with a ClassCastException.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoGetFileBlockLocationsReply doDecode() throws JdoException {
        // Reads from codeBuffer, so it relies on decode having set it first.
        JdoGetFileBlockLocationsReplyProto replyProto =
                JdoGetFileBlockLocationsReplyProto
                        .getRootAsJdoGetFileBlockLocationsReplyProto(codeBuffer);
        return replyProto.unpack();
    }
}
