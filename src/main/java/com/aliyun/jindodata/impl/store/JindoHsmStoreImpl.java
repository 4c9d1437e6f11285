/*
 * Asks the native store which storage policy applies to a path and returns the reply's message
 * string. The path is validated, qualified against the context URI and working directory, and put
 * into an encoded request together with extra options looked up for it. That request goes to
 * checkStoragePolicy on the native system, and the decoded reply supplies the result.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyReply;
import com.aliyun.jindodata.api.spec.protos.JdoCheckStoragePolicyRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckStoragePolicyReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCheckStoragePolicyRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoHsmStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoHsmStoreImpl extends JindoStoreImplBase implements JindoHsmStore {
    public JindoHsmStoreImpl(JindoCoreContext context) {
        super(context);
    }

    @Override
    public String checkStoragePolicy(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoCheckStoragePolicyRequest request = new JdoCheckStoragePolicyRequest();
        request.setPath(JindoUtils.getRequestPath(qualifiedPath));
        // Extra options are looked up with the path as passed, not with the qualified one.
        JdoExtraOptionsBuilder extraOptionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(extraOptionsBuilder.build());

        try (JdoCheckStoragePolicyRequestEncoder encoder = new JdoCheckStoragePolicyRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem
                .checkStoragePolicy(byteBuffer);
            try (JdoCheckStoragePolicyReplyDecoder decoder = new JdoCheckStoragePolicyReplyDecoder(
                nativeResult)) {
                JdoCheckStoragePolicyReply reply = decoder.decode();
                // Only the message field is returned, so the caller receives whatever text the
                // native layer put there.
                return reply.getMessage();
            } catch (JdoException exception) {
                throw new IOException(exception);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
