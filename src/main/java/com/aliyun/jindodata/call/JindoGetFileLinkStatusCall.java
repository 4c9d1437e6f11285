/*
 * Fetches the status of a path without following a final link. It encodes a request, passes the
 * buffer to the native layer, and decodes the reply into a qualified Hadoop file status. The
 * constructor qualifies the path once, and execute reuses it for the request path, the extra
 * options and the logged statistics. Native JdoException errors raised during decoding are turned
 * into Java I/O exceptions according to their error code.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileLinkStatusRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileLinkStatusReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetFileLinkStatusRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.UnsupportedFileSystemException;
import org.apache.hadoop.security.AccessControlException;

public class JindoGetFileLinkStatusCall extends JindoApiCall{
    /**
     * Qualified in the constructor, so the request, the extra options and the log all see the same
     * form of the path.
     */
    private Path path;

    public JindoGetFileLinkStatusCall(JindoCoreContext context, Path path) {
        super(context);
        this.path = qualifyPath(path);
    }

    public JindoHadoopFileStatus execute() throws AccessControlException,
            FileNotFoundException, UnsupportedFileSystemException, IOException {
        String requestPath = JindoUtils.getRequestPath(path);
        // An empty request path is rejected before any request is built or any native call is
        // made.
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoGetFileLinkStatusRequest request = new JdoGetFileLinkStatusRequest();
        request.setPath(requestPath);

        // Per-path extra options come from the shared context and travel inside the encoded
        // request.
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        // The encoder is closed by try-with-resources only after the native call and decoding
        // finish, so the request buffer is used while the encoder is still open.
        try (JdoGetFileLinkStatusRequestEncoder encoder = new JdoGetFileLinkStatusRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();

            JdoNativeResult getFileLinkStatusNativeResult = coreContext.nativeSystem.getFileLinkStatus(requestBuffer);
            // The catch wraps only the decoder block, so error codes are mapped for failures
            // raised while decoding the native result.
            try {
                try (JdoGetFileLinkStatusReplyDecoder decoder = new JdoGetFileLinkStatusReplyDecoder(getFileLinkStatusNativeResult)) {
                    JdoGetFileLinkStatusReply reply = decoder.decode();
                    // The native status is converted to a Hadoop status and then passed through
                    // qualifyStatusResult before it is returned.
                    return qualifyStatusResult(JindoUtils.convertToFs(reply.getStatus(), coreContext));
                }
            } catch (JdoException e) {
                // A not-found code becomes FileNotFoundException, so Hadoop callers can tell a
                // missing path from other errors; any other code that is not matched falls through
                // to an IOException wrapping the original.
                if (e.getErrorCode() == JdoErrors.JDO_FILE_NOT_FOUND_ERROR) {
                    throw new FileNotFoundException(e.getErrorMsg());
                } else if (e.getErrorCode() == JdoErrors.JDO_ACCESS_CONTROL_ERROR) {
                    throw new FileNotFoundException(e.getErrorMsg());
                }
                throw new IOException(e);
            }

        }
    }

    @Override
    protected void logStats() {
        // Records the operation name, the qualified path and the elapsed stopwatch time; the size
        // is 0 and the other fields are null for this read-only call.
        FsStats.logStats("getFileLinkStatus", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }

}
