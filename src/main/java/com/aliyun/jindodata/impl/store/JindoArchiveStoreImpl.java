/*
 * Wraps archive, unarchive, restore, tagging and storage-class file creation as calls into the
 * native store held by the shared core context. Except for create, each method rejects a path
 * whose string form is empty, qualifies it against the context URI and working directory, fills a
 * request object, encodes it into a ByteBuffer and passes that to the native system. Archive,
 * unarchive and restore then decode the native result into a typed reply, and a JdoException from
 * decoding surfaces as an IOException. create instead hands the whole operation to a call object,
 * with start and end around the work.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoArchiveRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreReply;
import com.aliyun.jindodata.api.spec.protos.JdoRestoreRequest;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveReply;
import com.aliyun.jindodata.api.spec.protos.JdoUnarchiveRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoArchiveReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoArchiveRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoPutTaggingRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRestoreReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRestoreRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnarchiveReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoUnarchiveRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.store.call.JindoCreateWithStorageOptionCall;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoArchiveStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.util.Progressable;

/**
 * Holds no state of its own; every method reads uri, workingDir, nativeSystem or the extra-options
 * builder from the coreContext field it uses.
 */
public class JindoArchiveStoreImpl extends JindoStoreImplBase implements JindoArchiveStore {
    public JindoArchiveStoreImpl(JindoCoreContext context) {
        super(context);
    }

    @Override
    public JdoArchiveReply archive(Path path, int storageClass) throws IOException {
        // Only an empty path string is rejected here, with IllegalArgumentException rather than
        // IOException; a null path fails earlier, with NullPointerException from toString.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoArchiveRequest request = new JdoArchiveRequest();
        // The request carries getRequestPath of the qualified path, while the extra options below
        // are looked up with the path as passed in.
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        // storageClass is forwarded unchanged as an int; the Java side does no range check.
        request.setStorageClass(storageClass);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        // try-with-resources keeps the encoder open until the native call has returned, so the
        // encoded buffer is used only while its encoder is open; the decoder is likewise closed
        // once decode has produced the reply.
        try (JdoArchiveRequestEncoder encoder = new JdoArchiveRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.archivePath(byteBuffer);
            try (JdoArchiveReplyDecoder decoder = new JdoArchiveReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException exception) {
                // Only a JdoException from decoding is converted here; it becomes the cause of a
                // new IOException that has no extra message.
                throw new IOException(exception);
            }
        }
    }

    @Override
    public JdoUnarchiveReply unarchive(Path path, int storageClass) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoUnarchiveRequest request = new JdoUnarchiveRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        request.setStorageClass(storageClass);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        try (JdoUnarchiveRequestEncoder encoder = new JdoUnarchiveRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.unarchivePath(byteBuffer);
            try (JdoUnarchiveReplyDecoder decoder = new JdoUnarchiveReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException exception) {
                throw new IOException(exception);
            }
        }
    }

    @Override
    public JdoRestoreReply restore(Path path, int days) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoRestoreRequest request = new JdoRestoreRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        request.setDays(days);
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        try (JdoRestoreRequestEncoder encoder = new JdoRestoreRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.restorePath(byteBuffer);
            try (JdoRestoreReplyDecoder decoder = new JdoRestoreReplyDecoder(nativeResult)) {
                return decoder.decode();
            } catch (JdoException exception) {
                throw new IOException(exception);
            }
        }
    }


    @Override
    public FSDataOutputStream create(Path f, int bufferSize, short replication, long blockSize,
        Progressable progress, String storageClass) throws IOException {
        // The call object performs the create and returns the stream; end sits in the finally
        // block, so it runs whether or not start or create throws.
        JindoCreateWithStorageOptionCall call = new JindoCreateWithStorageOptionCall(coreContext, f,
            bufferSize, replication, blockSize, progress, storageClass);
        try {
            call.start();
            return call.create();
        } finally {
            call.end();
        }
    }

    @Override
    public void putTagging(Path path, JdoStringKeyValuePairList tagging) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        // Both the tagging object and its pair list are required, and either being null is an
        // argument error; an empty list still passes through.
        if (null == tagging || null == tagging.getPairs()) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        // Reassigns the parameter so the request below uses the qualified path; unlike the other
        // operations, this request gets no extra options.
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoPutTaggingRequest putTaggingRequest = new JdoPutTaggingRequest();
        putTaggingRequest.setPath(JindoUtils.getRequestPath(path));
        putTaggingRequest.setTags(tagging);

        try (JdoPutTaggingRequestEncoder encoder = new JdoPutTaggingRequestEncoder(putTaggingRequest)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            // The value returned by get() is discarded; a JdoException from encoding or from get
            // becomes an IOException with the message "Put object tagging failed".
            coreContext.nativeSystem.putTagging(byteBuffer).get();
        } catch (JdoException e) {
            throw new IOException("Put object tagging failed", e);
        }
    }
}
