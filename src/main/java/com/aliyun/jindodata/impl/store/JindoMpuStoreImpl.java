/*
 * Drives the multipart upload lifecycle, plus single-shot puts, against the native object store.
 * Callers start with initMultiPartUpload to obtain an upload ID, pass that ID with a part number
 * to each uploadPart call, and finish with commitMultiPartUploadWithReply (given the part list) or
 * abortMultipartUpload. listMultipartUploads and putObject stand alone. Every Path-based method
 * first qualifies the path against the context URI and working directory, then rejects an empty
 * result. Each one builds a request with per-path extra options, encodes it, calls nativeSystem,
 * and decodes or checks the result. A JdoException is rethrown as an IOException.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoMpuAbortRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuCommitRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuInitRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuListPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartReply;
import com.aliyun.jindodata.api.spec.protos.JdoMpuUploadPartRequest;
import com.aliyun.jindodata.api.spec.protos.JdoObjectPartList;
import com.aliyun.jindodata.api.spec.protos.JdoPutObjectRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuAbortRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuCommitReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuCommitRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuInitReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuInitRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuListPartReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuListPartRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuUploadPartReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoMpuUploadPartRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoPutObjectRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.google.common.annotations.VisibleForTesting;
import com.aliyun.jindodata.store.JindoMpuStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoMpuStoreImpl extends JindoStoreImplBase implements JindoMpuStore {

    public JindoMpuStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public String initMultiPartUpload(Path originPath) throws IOException {
        // Qualification runs before the emptiness check, so the check applies to the resolved path
        // string rather than the raw argument.
        Path path = JindoUtils.qualifyPath(originPath, coreContext.uri, coreContext.workingDir);
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoMpuInitRequest request = new JdoMpuInitRequest();
        request.setPath(JindoUtils.getRequestPath(path));

        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoMpuInitRequestEncoder encoder = new JdoMpuInitRequestEncoder(request)) {
            // call api
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.initUploadObject(requestBuffer);
            try (JdoMpuInitReplyDecoder decoder = new JdoMpuInitReplyDecoder(result)) {
                JdoMpuInitReply reply = decoder.decode();
                // The returned upload ID is the token that uploadPart, commit and abort must all
                // be given to address this same upload.
                return reply.getUploadId();
            } catch (JdoException jdoE) {
                throw new IOException(jdoE);
            }
        }
    }

    @Override
    public JdoMpuUploadPartReply uploadPart(Path originPath, String uploadId, int partNumber, ByteBuffer buffer)
            throws IOException {
        Path path = JindoUtils.qualifyPath(originPath, coreContext.uri, coreContext.workingDir);
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoMpuUploadPartRequest request = new JdoMpuUploadPartRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        // Neither the upload ID nor the part number is validated here; both are passed to the
        // native layer exactly as given.
        request.setUploadId(uploadId);
        request.setPartNumber(partNumber);

        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        JdoMpuUploadPartReply reply;
        try (JdoMpuUploadPartRequestEncoder encoder = new JdoMpuUploadPartRequestEncoder(request)) {
            // call api
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // The part data travels as a separate buffer next to the encoded request, so the
            // payload is not copied into the request encoding.
            JdoNativeResult result = coreContext.nativeSystem.uploadPart(requestBuffer, buffer);
            try (JdoMpuUploadPartReplyDecoder decoder = new JdoMpuUploadPartReplyDecoder(result)) {
                // The decoded reply is returned whole, so the caller can keep whatever per-part
                // result it carries for the later commit.
                reply = decoder.decode();
            } catch (JdoException jdoE) {
                throw new IOException(jdoE);
            }
        }

        return reply;
    }

    @Override
    public void commitMultiPartUpload(Path path, String uploadId, JdoObjectPartList parts)
            throws IOException {
        // This is the same commit as commitMultiPartUploadWithReply; the decoded reply is simply
        // discarded.
        commitMultiPartUploadWithReply(path, uploadId, parts);
    }

    @Override
    public JdoMpuCommitReply commitMultiPartUploadWithReply(Path originPath, String uploadId, JdoObjectPartList parts)
            throws IOException {
        Path path = JindoUtils.qualifyPath(originPath, coreContext.uri, coreContext.workingDir);
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoMpuCommitRequest request = new JdoMpuCommitRequest();
        request.setUploadId(uploadId);
        request.setPath(JindoUtils.getRequestPath(path));
        // The caller-supplied part list is attached unchanged; its order and contents are whatever
        // the caller collected from the uploadPart replies.
        request.setObjectPartList(parts);

        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        // Reply starts as null, but every path that reaches the return either assigns the decoded
        // value or throws.
        JdoMpuCommitReply reply = null;
        try (JdoMpuCommitRequestEncoder encoder = new JdoMpuCommitRequestEncoder(request)) {
            // call api
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // This native call completes the upload, which turns the previously uploaded parts
            // into the final object at this path.
            JdoNativeResult result = coreContext.nativeSystem.completeUploadObject(requestBuffer);
            try (JdoMpuCommitReplyDecoder decoder = new JdoMpuCommitReplyDecoder(result)) {
                reply = decoder.decode();
            } catch (JdoException jdoE) {
                throw new IOException(jdoE);
            }
        }

        return reply;
    }

    @Override
    public void abortMultipartUpload(Path originPath, String uploadId) throws IOException {
        Path path = JindoUtils.qualifyPath(originPath, coreContext.uri, coreContext.workingDir);
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoMpuAbortRequest request = new JdoMpuAbortRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setUploadId(uploadId);

        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoMpuAbortRequestEncoder encoder = new JdoMpuAbortRequestEncoder(request)) {
            // call api
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // Abort returns no decoded reply; result.get() is called only to consume the native
            // outcome, and its value is ignored.
            JdoNativeResult result = coreContext.nativeSystem.abortUploadObject(requestBuffer);
            result.get();
        } catch (JdoException e) {
            throw new IOException("Abort multipart uploads failed", e);
        }
    }

    @Override
    public JdoMpuListPartReply listMultipartUploads(Path originPath) throws IOException {
        Path path = JindoUtils.qualifyPath(originPath, coreContext.uri, coreContext.workingDir);
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoMpuListPartRequest request = new JdoMpuListPartRequest();
        String requestPath = JindoUtils.getRequestPath(path);
        // A trailing slash is appended when missing, so "dir" becomes "dir/" while "dir/" is left
        // as is, and the request always names a directory-style path.
        if (!requestPath.endsWith("/")) {
            requestPath += "/";
        }
        // The adjusted string is sent, but the extra options below are still looked up using the
        // qualified Path without the added slash.
        request.setPath(requestPath);

        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        JdoMpuListPartReply reply;
        try (JdoMpuListPartRequestEncoder encoder = new JdoMpuListPartRequestEncoder(request)) {
            // call api
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.listMultipartUpload(requestBuffer);
            try (JdoMpuListPartReplyDecoder decoder = new JdoMpuListPartReplyDecoder(result)) {
                reply = decoder.decode();
            } catch (JdoException jdoE) {
                throw new IOException(jdoE);
            }
        }

        return reply;
    }

    @Override
    public void putObject(Path originPath, ByteBuffer buffer) throws IOException {
        Path path = JindoUtils.qualifyPath(originPath, coreContext.uri, coreContext.workingDir);
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoPutObjectRequest request = new JdoPutObjectRequest();
        request.setPath(JindoUtils.getRequestPath(path));

        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoPutObjectRequestEncoder encoder = new JdoPutObjectRequestEncoder(request)) {
            // call api
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // Unlike uploadPart, this sends the whole object in one call with no upload ID.
            // Calling get() consumes the native result, and any JdoException is wrapped with a
            // "putObject failed" message.
            JdoNativeResult result = coreContext.nativeSystem.putObject(requestBuffer, buffer);
            result.get();
        } catch (JdoException jdoE) {
            throw new IOException("putObject failed", jdoE);
        }
    }

    /**
     * putObject for unit test
     */
    @VisibleForTesting
    @Override
    public void putObject(String originPath, ByteBuffer buffer) throws IOException {
        JdoPutObjectRequest request = new JdoPutObjectRequest();
        // The string is used verbatim as the request path, with no qualification and no emptiness
        // check, unlike the Path overload.
        request.setPath(originPath);

        JdoExtraOptionsBuilder builder =
                coreContext.getExtraOptionsBuilder(new Path(originPath));
        request.setExtraOptionsList(builder.build());

        try (JdoPutObjectRequestEncoder encoder = new JdoPutObjectRequestEncoder(request)) {
            // call api
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.putObject(requestBuffer, buffer);
            result.get();
        } catch (JdoException jdoE) {
            throw new IOException("putObject failed", jdoE);
        }
    }
}
