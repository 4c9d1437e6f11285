/*
 * Performs a plain rename through the native system and turns the outcome into a boolean result or
 * an exception. Paths are qualified once in the constructor, so rename() and logStats see the same
 * values. rename() builds a request with the context's extra options plus two optional settings
 * read from the configuration. It encodes the request, calls the native rename and decodes the
 * reply. Specific native error codes are then mapped either to a false result or to
 * FileNotFoundException.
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

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.Path;

public class JindoRenameCall extends JindoApiCall {
    protected Path src;
    protected Path dst;

    public JindoRenameCall(JindoCoreContext coreContext, Path src, Path dst) {
        super(coreContext);
        this.src = qualifyPath(src);
        this.dst = qualifyPath(dst);
    }

    public boolean rename() throws IOException {
        JdoRenamePathRequest jdoRequest = new JdoRenamePathRequest();
        jdoRequest.setSrcPath(JindoUtils.getRequestPath(src));
        jdoRequest.setDstPath(JindoUtils.getRequestPath(dst));

        JdoExtraOptionsBuilder optionsBuilder = coreContext.getExtraOptionsBuilder(src, dst);

        // Only a positive fs.oss.batch-copy.size adds the batch-size option: with 100 the request
        // carries 100, while the default 0 or a negative value sends no option at all.
        int batchSize = coreContext.conf.getInt("fs.oss.batch-copy.size", 0);
        if (batchSize > 0)
            optionsBuilder.addExtraOption("JDO_RENAME_OPTS_BATCH_SIZE", batchSize);

        // The clear-versions option is added only when enabled, so whenever it is present its
        // value is true.
        boolean clearSrcVersions = coreContext.conf.getBoolean("fs.oss.rename.clear.versions", false);
        if (clearSrcVersions)
            optionsBuilder.addExtraOption("JDO_RENAME_OPTS_CLEAR_SRC_VERSIONS", clearSrcVersions);

        jdoRequest.setExtraOptionsList(optionsBuilder.build());

        try (JdoRenamePathRequestEncoder encoder = new JdoRenamePathRequestEncoder(jdoRequest)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult result = coreContext.nativeSystem.rename(byteBuffer);
            try (JdoRenamePathReplyDecoder decoder = new JdoRenamePathReplyDecoder(result)) {
                JdoRenamePathReply reply = decoder.decode();
                return Boolean.parseBoolean(reply.getRet());
            } catch (FileNotFoundException e) {
                // rename a not-exist path, return false
                return false;
            } catch (JdoException ex) {
                // Codes 4102 and 4105 get different outcomes, an exception versus false; every
                // other code falls to default and is wrapped in IOException.
                switch (ex.getErrorCode()) {
                    case 4102:
                        // source path does not exist
                        throw new FileNotFoundException(ex.getErrorMsg());
                    case 4105:
                        // rename dst is an existed path, return false
                        return false;
                    default:
                        throw new IOException(ex);
                }
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("rename", src, dst, 0, null, stopWatch.now(),
                "6.5.6-nextarch");
    }
}
