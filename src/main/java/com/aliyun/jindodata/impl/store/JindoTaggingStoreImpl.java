/*
 * Reads and writes object tags for a path through the native system in the core context. Both
 * methods reject an empty path string, qualify the path against the context URI and working
 * directory, put the request path into a request, encode it and pass the buffer to the native
 * call. Reading then decodes the reply and returns just its tag list, while writing calls get() on
 * the result.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetObjectTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoPutObjectTaggingRequest;
import com.aliyun.jindodata.api.spec.protos.JdoStringKeyValuePairList;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetObjectTaggingReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetObjectTaggingRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoPutObjectTaggingRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoTaggingStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

/**
 * Implement object tag interface
 */
public class JindoTaggingStoreImpl extends JindoStoreImplBase implements JindoTaggingStore {

    public JindoTaggingStoreImpl(
            JindoCoreContext coreContext
    ) {
        super(coreContext);
    }

    @Override
    public JdoStringKeyValuePairList getObjectTagging(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        // The caller's path variable is left as passed; only the separate qualified path goes into
        // the request.
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoGetObjectTaggingRequest request = new JdoGetObjectTaggingRequest();
        // The tagging requests carry only the path, plus the tags for a put; unlike the snapshot
        // store, no extra options are added.
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        try (JdoGetObjectTaggingRequestEncoder encoder = new JdoGetObjectTaggingRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.getObjectTagging(requestBuffer);

            try (JdoGetObjectTaggingReplyDecoder decoder = new JdoGetObjectTaggingReplyDecoder(result)) {
                JdoGetObjectTaggingReply reply = decoder.decode();
                // Only the tag list is handed back; the rest of the decoded reply is dropped.
                return reply.getTags();
            } catch (JdoException e) {
                // Decode failures become an IOException with the JdoException as cause and no
                // message of its own.
                throw new IOException(e);
            }
        }
    }

    @Override
    public void putObjectTagging(Path path, JdoStringKeyValuePairList tags) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // A null tag list, or one whose pairs are null, is rejected; an empty, non-null pair list
        // passes through to the native call.
        if (tags == null || tags.getPairs() == null) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoPutObjectTaggingRequest request = new JdoPutObjectTaggingRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        request.setTags(tags);

        try (JdoPutObjectTaggingRequestEncoder encoder = new JdoPutObjectTaggingRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.putObjectTagging(requestBuffer).get();
        } catch (JdoException e) {
            // A JdoException from encoding or from the native call is rethrown as an IOException
            // that keeps it as the cause.
            throw new IOException("Put object tagging failed", e);
        }
    }
}
