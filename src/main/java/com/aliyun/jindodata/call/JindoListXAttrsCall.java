/*
 * Lists the extended attribute names of one path. It builds a request from the qualified path and
 * that path's extra options, encodes it, passes the buffer to the native system and decodes the
 * reply into a list of names. A JdoException raised while decoding is rethrown as an IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsReply;
import com.aliyun.jindodata.api.spec.protos.JdoListXattrsRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListXattrsReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoListXattrsRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.hadoop.fs.Path;

public class JindoListXAttrsCall extends JindoApiCall {
    private Path path;

    public JindoListXAttrsCall(
            JindoCoreContext coreContext,
            Path path) {
        super(coreContext);
        this.path = this.qualifyPath(path);
    }

    public List<String> execute() throws IOException {
        String requestPath = JindoUtils.getRequestPath(this.path);
        // An empty request path is rejected before any request is built or native call made.
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoListXattrsRequest request = new JdoListXattrsRequest();
        request.setPath(requestPath);
        final JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        // Encoder and decoder are closed once the list has been built; only the decode block
        // converts a JdoException.
        try (JdoListXattrsRequestEncoder encoder = new JdoListXattrsRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.listXAttrs(byteBuffer);
            try (final JdoListXattrsReplyDecoder decoder = new JdoListXattrsReplyDecoder(nativeResult)) {
                final JdoListXattrsReply reply = decoder.decode();
                return JindoUtils.convertXAttrReplyToList(reply.getXattrList());
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    @Override
    protected void logStats() {
        // Records "listXAttrs" with the path and the elapsed stop-watch time.
        FsStats.logStats("listXAttrs", this.path, null, 0L,
                null,
                this.stopWatch.now(),
                "6.5.6-nextarch");
    }
}
