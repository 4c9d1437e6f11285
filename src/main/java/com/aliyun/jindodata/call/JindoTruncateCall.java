/*
 * Truncates a file at one path to a new length through the native system. execute() rejects an
 * empty path string and builds a truncate request with the qualified request path, the length and
 * the context's extra options. It delegates to JindoCommonApis.truncate and returns that boolean
 * unchanged. A JdoException from that call is rethrown as IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoTruncateFileRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoTruncateCall extends JindoApiCall {
    private Path path;
    private long newLength;

    public JindoTruncateCall(JindoCoreContext coreContext, Path path, long newLength) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.newLength = newLength;
    }

    public boolean execute() throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        JdoTruncateFileRequest jdoRequest = new JdoTruncateFileRequest();
        jdoRequest.setPath(JindoUtils.getRequestPath(path));
        // newLength is forwarded without any range check here; a negative value is not rejected by
        // this method.
        jdoRequest.setSize(newLength);
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        jdoRequest.setExtraOptionsList(optionsBuilder.build());

        try {
            return JindoCommonApis.truncate(coreContext.nativeSystem, jdoRequest);
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("truncate", path, null,0, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
