/*
 * Answers two lease questions about a single file through the native store layer. recoverLease and
 * isFileClosed follow the same path: reject a null or empty path, qualify it against the context
 * URI and working directory, and build a request carrying the request path and per-path extra
 * options. The request is then encoded into a ByteBuffer for the matching nativeSystem call, and
 * the reply's string result is decoded into a boolean. Decoder failures reach the caller as an
 * IOException that wraps the JdoException.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedReply;
import com.aliyun.jindodata.api.spec.protos.JdoIsFileClosedRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseReply;
import com.aliyun.jindodata.api.spec.protos.JdoRecoverLeaseRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoIsFileClosedReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoIsFileClosedRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRecoverLeaseReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRecoverLeaseRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoLeaseStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoLeaseStoreImpl extends JindoStoreImplBase implements JindoLeaseStore {

    public JindoLeaseStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    /**
     * Recover the lease from the specified file path.
     */
    @Override
    public boolean recoverLease(Path f) throws IOException {
        // The null check has to come before toString(), which would otherwise throw a
        // NullPointerException instead of this clearer error.
        if (f == null) {
            throw new IllegalArgumentException("Input path is null.");
        }
        if (StringUtils.isEmpty(f.toString())) {
            throw new IllegalArgumentException("Input path is empty.");
        }

        // Qualifying resolves a relative path against the working directory and fills in the
        // scheme and authority from the context URI, so the native side always receives an
        // absolute request path.
        f = JindoUtils.qualifyPath(f, coreContext.uri, coreContext.workingDir);
        JdoRecoverLeaseRequest request = new JdoRecoverLeaseRequest();
        request.setPath(JindoUtils.getRequestPath(f));
        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(f);
        request.setExtraOptionsList(builder.build());

        // The encoder is opened in try-with-resources and is only closed after the native call
        // returns, so requestBuffer stays valid for the whole call.
        try (JdoRecoverLeaseRequestEncoder encoder = new JdoRecoverLeaseRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.recoverLease(requestBuffer);
            try (JdoRecoverLeaseReplyDecoder decoder = new JdoRecoverLeaseReplyDecoder(result)) {
                JdoRecoverLeaseReply recoverLeaseReply = decoder.decode();
                // parseBoolean yields true only for "true" in any letter case; "TRUE" gives true,
                // while "1", "yes", an empty string or null all give false.
                return Boolean.parseBoolean(recoverLeaseReply.getRet());
            } catch (JdoException jdoE) {
                throw new IOException(jdoE);
            }
        }
    }

    /**
     * Check whether the file at the specified path is closed.
     */
    @Override
    public boolean isFileClosed(Path src) throws IOException {
        // The same validation order as recoverLease applies: the null check comes first so
        // toString() is never called on null.
        if (src == null) {
            throw new IllegalArgumentException("Input path is null.");
        }
        if (StringUtils.isEmpty(src.toString())) {
            throw new IllegalArgumentException("Input path is empty.");
        }

        src = JindoUtils.qualifyPath(src, coreContext.uri, coreContext.workingDir);
        JdoIsFileClosedRequest request = new JdoIsFileClosedRequest();
        request.setPath(JindoUtils.getRequestPath(src));
        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(src);
        request.setExtraOptionsList(builder.build());

        try (JdoIsFileClosedRequestEncoder encoder = new JdoIsFileClosedRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // Like recoverLease, this blocks on the native result and decodes it before the
            // encoder's resources are released.
            JdoNativeResult result = coreContext.nativeSystem.isFileClosed(requestBuffer);
            try (JdoIsFileClosedReplyDecoder decoder = new JdoIsFileClosedReplyDecoder(result)) {
                JdoIsFileClosedReply isFileClosedReply = decoder.decode();
                // The reply carries its answer as text, so any value other than a case-insensitive
                // "true" is reported as not closed.
                return Boolean.parseBoolean(isFileClosedReply.getRet());
            } catch (JdoException jdoE) {
                throw new IOException(jdoE);
            }
        }
    }
}
