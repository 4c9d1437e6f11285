/*
 * Rebuilds a JdoSnapshotDiffReportReply object from the FlatBuffers bytes held in a native result.
 */
package com.aliyun.jindodata.api.spec.protos.coder;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffReportReply;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffReportReplyProto;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JdoSnapshotDiffReportReplyDecoder extends AbstractJdoProtoDecoder<JdoSnapshotDiffReportReply> {
    public JdoSnapshotDiffReportReplyDecoder(JdoNativeResult result) {
        super(result);
    }

    @Override
    public final JdoSnapshotDiffReportReply decode() throws JdoException, IOException {
        // A null result fails at once with NullPointerException, before any buffer is touched.
        if (result == null) {
            throw new NullPointerException("result is null");
        }
        // doDecode reads only the inherited codeBuffer field, so it has to be set here first. A
        // value that is not a ByteBuffer throws ClassCastException.
        codeBuffer = (ByteBuffer) result.get();
        return doDecode();
    }

    @Override
    protected JdoSnapshotDiffReportReply doDecode() throws JdoException {
        // Finds the root table at the buffer's position and unpacks the report into a plain
        // object.
        return JdoSnapshotDiffReportReplyProto.getRootAsJdoSnapshotDiffReportReplyProto(codeBuffer).unpack();
    }
}
