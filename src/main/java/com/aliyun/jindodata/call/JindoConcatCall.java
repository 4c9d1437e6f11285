/*
 * Concatenates source files onto a target file through the native filesystem. The constructor
 * qualifies the target and each source and converts them to request paths, keeping the sources in
 * the given order. execute() puts them in a concat request together with extra options built for
 * the target, encodes it and sends it to the native system. It returns true whenever no exception
 * is thrown.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoConcatFileRequest;
import com.aliyun.jindodata.api.spec.protos.JdoConcatSrc;
import com.aliyun.jindodata.api.spec.protos.JdoConcatSrcList;
import com.aliyun.jindodata.api.spec.protos.coder.JdoConcatFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoConcatCall extends JindoApiCall {
    private String path;
    private JdoConcatSrc[] sources;

    public JindoConcatCall(JindoCoreContext coreContext, Path path, Path[] sources) {
        super(coreContext);
        this.path = JindoUtils.getRequestPath(qualifyPath(path));
        // The array has one entry per source in the same order; an empty sources array gives an
        // empty source list.
        this.sources = new JdoConcatSrc[sources.length];
        for (int i = 0; i < sources.length; i++) {
            JdoConcatSrc src = new JdoConcatSrc();
            src.setPath(JindoUtils.getRequestPath(qualifyPath(sources[i])));
            this.sources[i] = src;
        }
    }

    public boolean execute() throws IOException {
        // The check runs on the converted request path, after the constructor's qualification.
        if (StringUtils.isEmpty(path)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoConcatFileRequest request = new JdoConcatFileRequest();
        request.setPath(path);

        JdoConcatSrcList srcList = new JdoConcatSrcList();
        srcList.setConcatSources(sources);
        request.setSources(srcList);

        // The extra options are looked up for a Path rebuilt from the target's request-path
        // string.
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(new Path(path));
        request.setExtraOptionsList(builder.build());

        try (JdoConcatFileRequestEncoder encoder = new JdoConcatFileRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // The reply is not decoded; get() is called on the native result and its value is
            // discarded.
            coreContext.nativeSystem.concatFile(requestBuffer).get();
        } catch (JdoException je) {
            throw new IOException(je);
        }
        // Reaching here means the native call raised no error, so success is always reported as
        // true.
        return true;
    }

    @Override
    protected void logStats() {
        FsStats.logStats("concat", path, null, 0L, null,
                stopWatch.now(), "6.5.6-nextarch");
    }
}
