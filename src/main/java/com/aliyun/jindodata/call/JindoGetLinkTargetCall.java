/*
 * Resolves where a link points. It encodes a request, calls the native getLinkTarget, and decodes
 * the reply's target path string into a Hadoop Path. The path is qualified at construction and
 * reused for the request, the extra options and logging. A JdoException raised while decoding
 * becomes an IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetLinkTargetRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetLinkTargetReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetLinkTargetRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoGetLinkTargetCall extends JindoApiCall {

    private Path path;

    public JindoGetLinkTargetCall(JindoCoreContext context, Path path) {
        super(context);
        this.path = qualifyPath(path);
    }

    @Override
    protected void logStats() {
        // Records the elapsed stopwatch time for this call alongside the qualified path.
        FsStats.logStats("getFileLinkStatus", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }

    public Path execute() throws IOException {
        // This checks the qualified path's string form, not the derived request path that the
        // other calls here check.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoGetLinkTargetRequest request = new JdoGetLinkTargetRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        // The encoder stays open across the native call and closes only after the reply is decoded
        // or an exception leaves the block.
        try (JdoGetLinkTargetRequestEncoder encoder = new JdoGetLinkTargetRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult getLinkTargetResult = coreContext.nativeSystem.getLinkTarget(requestBuffer);
            try {
                try (JdoGetLinkTargetReplyDecoder decoder = new JdoGetLinkTargetReplyDecoder(getLinkTargetResult)) {
                    JdoGetLinkTargetReply reply = decoder.decode();
                    // The target string is wrapped in a new Path without qualification, so a
                    // relative target is returned as relative.
                    return new Path(reply.getTargetPath());
                }
            } catch (JdoException e) {
                // Decode failures are wrapped in IOException, with the JdoException kept as its
                // cause.
                throw new IOException(e);
            }
        }

    }
}
