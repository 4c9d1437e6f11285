/*
 * Renames one path to another through the native system, always sending two boolean rename options
 * chosen by the caller. The constructor only stores its arguments. rename() qualifies both paths
 * and builds a rename request carrying the context's extra options plus the two flags. It then
 * encodes the request, hands the buffer to the native rename and decodes the reply into a boolean.
 * Unlike the plain rename call, it maps no error codes: every JdoException from decoding becomes
 * an IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathReply;
import com.aliyun.jindodata.api.spec.protos.JdoRenamePathRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenamePathRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRenameAppendNameCall extends JindoApiCall {
    /**
     * Kept as the caller gave them, not qualified, so logStats reports these raw paths.
     */
    protected Path src;
    protected Path dst;
    private boolean appendName;
    private boolean ignoreHidden;

    public JindoRenameAppendNameCall(JindoCoreContext coreContext, Path src, Path dst,
                                     boolean appendName, boolean ignoreHidden) {
        super(coreContext);
        this.src = src;
        this.dst = dst;
        this.appendName = appendName;
        this.ignoreHidden = ignoreHidden;
    }

    public boolean rename() throws IOException {
        // The qualified copies stay local to this method; the fields are left unchanged.
        Path srcQualifyPath = qualifyPath(src);
        Path dstQualifyPath = qualifyPath(dst);

        JdoRenamePathRequest jdoRequest = new JdoRenamePathRequest();
        jdoRequest.setSrcPath(JindoUtils.getRequestPath(srcQualifyPath));
        jdoRequest.setDstPath(JindoUtils.getRequestPath(dstQualifyPath));

        // Both flags are added whether true or false, so the request always carries them.
        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(srcQualifyPath, dstQualifyPath)
                .addExtraOption("JDO_RENAME_OPTS_APPEND_NAME", appendName)
                .addExtraOption("JDO_RENAME_OPTS_IS_IGNORE_HIDDEN", ignoreHidden);

        jdoRequest.setExtraOptionsList(optionsBuilder.build());

        try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(jdoRequest)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.rename(byteBuffer);
            // The decoder is opened only after the native call returns, while the encoder is still
            // open.
            try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(result)) {
                JdoRenamePathReply reply = decoder.decode();
                return Boolean.valueOf(reply.getRet());
            } catch (JdoException ex) {
                throw new IOException(ex);
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("rename", src, dst, 0, null, stopWatch.now(),
                "6.5.6-nextarch");
    }
}
