/*
 * Sets the modification and access times of one path through the native system. execute() fills a
 * set-times request with both values and the qualified request path, then adds the context's extra
 * options. It encodes the request and calls the native setTimes. A JdoException is rethrown as
 * IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoSetTimesRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSetTimesRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoSetTimesCall extends JindoApiCall {
    private Path path;
    private long mTime;
    private long aTime;

    /**
     * The parameter order is mtime then atime; callers that swap them would silently set the wrong
     * field.
     */
    public JindoSetTimesCall(JindoCoreContext coreContext, Path path, long mtime, long atime) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.mTime = mtime;
        this.aTime = atime;
    }

    public void execute() throws IOException {
        JdoSetTimesRequest request = new JdoSetTimesRequest();
        // Both times are forwarded unchanged, with no check for negative or special values.
        request.setAtime(aTime);
        request.setMtime(mTime);
        request.setPath(JindoUtils.getRequestPath(path));

        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(optionsBuilder.build());

        try (JdoSetTimesRequestEncoder encoder = new JdoSetTimesRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.setTimes(byteBuffer).get();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        // The stats label is "setTime", not "setTimes".
        FsStats.logStats("setTime", path, null,0, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
