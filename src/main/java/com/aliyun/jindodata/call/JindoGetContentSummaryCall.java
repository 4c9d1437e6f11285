/*
 * Fetches a content summary for one path from the native system and converts the decoded reply
 * into Hadoop's ContentSummary. The request can carry two optional flags. listVersion is fixed by
 * the constructor; isCmd is a public field that callers must set before execute() for it to take
 * effect. Native errors raised while decoding surface as IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryReply;
import com.aliyun.jindodata.api.spec.protos.JdoGetContentSummaryRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoGetContentSummaryRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.ContentSummary;
import org.apache.hadoop.fs.Path;

public class JindoGetContentSummaryCall extends JindoApiCall {
    protected Path path;
    private boolean listVersion;
    /**
     * Public and mutable, but read only when execute() builds the request, so a change made after
     * execute() does not affect that call.
     */
    public boolean isCmd = false;

    public JindoGetContentSummaryCall(JindoCoreContext coreContext, Path path) {
        // Defaults to not listing versions.
        this(coreContext, path, false);
    }

    public JindoGetContentSummaryCall(JindoCoreContext coreContext, Path path, boolean listVersion) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.listVersion = listVersion;
    }

    public ContentSummary execute() throws IOException {
        if (StringUtils.isEmpty(this.path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoGetContentSummaryRequest request = new JdoGetContentSummaryRequest();
        request.setPath(JindoUtils.getRequestPath(this.path));
        JdoExtraOptionsBuilder optionBuilder = coreContext.getExtraOptionsBuilder(this.path);
        // As with isCmd below, the option is added only when true and left out otherwise.
        if (listVersion) {
            optionBuilder.addExtraOption("JDO_LIST_OPTS_VERSIONS", listVersion);
        }
        if (isCmd) {
            optionBuilder.addExtraOption("JDO_LIST_OPTS_IS_CMD", isCmd);
        }
        request.setExtraOptionsList(optionBuilder.build());

        ContentSummary summary;
        // The encoder and decoder are both closed by try-with-resources, the inner decoder first.
        try (JdoGetContentSummaryRequestEncoder encoder = new JdoGetContentSummaryRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.getContentSummary(buffer);
            try (JdoGetContentSummaryReplyDecoder decoder = new JdoGetContentSummaryReplyDecoder(nativeResult)) {
                JdoGetContentSummaryReply reply = decoder.decode();
                summary = JindoUtils.convertToContentSummary(reply);
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
        return summary;
    }

    @Override
    protected void logStats() {
        FsStats.logStats("getContentSummary", this.path, null, 0L,
                null, stopWatch.now(), "6.5.6-nextarch");
    }
}
