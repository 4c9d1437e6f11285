/*
 * Fetches server defaults for a path from the native layer and converts them into Hadoop
 * FsServerDefaults. The request carries only the request path, and no extra options are built.
 * Encoding, the native call and decoding run in nested try-with-resources blocks. A JdoException
 * raised while decoding becomes an IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetServerDefaultInfoReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetServerDefaultInfoRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetServerDefaultInfoReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetServerDefaultInfoRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FsServerDefaults;
import org.apache.hadoop.fs.Path;

/**
 * getServerDefaults.
 */
public class JindoGetServerDefaultsCall extends JindoApiCall{
    /**
     * Used only to derive the request path and to log the call.
     */
    private Path path;

    public JindoGetServerDefaultsCall(JindoCoreContext context, Path path) {
        super(context);
        this.path = qualifyPath(path);
    }

    public FsServerDefaults execute() throws IOException {
        String requestPath = JindoUtils.getRequestPath(path);
        // An empty request path is rejected before encoding, so the native layer never sees it.
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoGetServerDefaultInfoRequest request = new JdoGetServerDefaultInfoRequest();
        // Unlike the other calls here, no per-path extra options are attached to this request.
        request.setPath(requestPath);

        try (JdoGetServerDefaultInfoRequestEncoder encoder = new JdoGetServerDefaultInfoRequestEncoder(request)) {
            ByteBuffer encodeBuffer = encoder.encode().getEncodeBuffer();
            // The encoded buffer goes to the native getServerDefaults, and its result is decoded
            // while the encoder is still open.
            JdoNativeResult listStatusResult = coreContext.nativeSystem.getServerDefaults(encodeBuffer);
            try {
                try (JdoGetServerDefaultInfoReplyDecoder decoder = new JdoGetServerDefaultInfoReplyDecoder(listStatusResult)) {
                    JdoGetServerDefaultInfoReply reply = decoder.decode();
                    // The reply's server default info is mapped to the Hadoop type by JindoUtils.
                    return JindoUtils.convertToFsServerDefaults(reply.getServerDefaultInfo());
                }
            } catch (JdoException e) {
                // Decode failures are wrapped in IOException, with the JdoException as its cause.
                throw new IOException(e);
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("getServerDefaults", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
