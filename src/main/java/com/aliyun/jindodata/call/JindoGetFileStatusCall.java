/*
 * Returns a Hadoop file status for a path. For magic commit files tracked in memory, the status is
 * built from an in-memory length table; otherwise it is fetched from the native layer. When the
 * tracker is enabled and the path is a tracked magic commit path, no native call is made.
 * Otherwise a request carrying the lsExtended flag goes through JindoCommonApis. Both branches
 * convert a JdoFileStatusResult and qualify it before returning.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdoGetFileStatusRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoInMemoryMagicTracker;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.MagicCommitPaths;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoGetFileStatusCall extends JindoApiCall{
    private Path path;
    /**
     * Sent to the native layer as JDO_GET_FILE_STATUS_OPTS_IS_EXTENDED; it has no effect on the
     * in-memory branch.
     */
    private boolean lsExtended;

    public JindoGetFileStatusCall(JindoCoreContext coreContext, Path path, boolean lsExtended) {
        super(coreContext);
        this.path = qualifyPath(path);
        this.lsExtended = lsExtended;
    }

    public JindoHadoopFileStatus execute() throws IOException {

        String requestPath = JindoUtils.getRequestPath(path);
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        // Whether the tracker applies depends on both the configuration and the path; when it does
        // not, every lookup goes to the native layer.
        if (JindoInMemoryMagicTracker.enabled(coreContext.conf, path)) {
            // An untracked magic path, such as a magic directory, goes to the native layer too.
            if (MagicCommitPaths.isMagicCommitPath(path)
                    && JindoInMemoryMagicTracker.getMagicFileLengthMap().containsKey(path)) {
                // Magic commit files are tracked in memory; report them as plain files.
                Long len = JindoInMemoryMagicTracker.getMagicFileLengthMap().get(path);
                // The built status sets only the path, the type code 2 and the tracked length;
                // every other field keeps whatever JdoFileStatusResult holds by default.
                JdoFileStatusResult jdoFileStatusResult = new JdoFileStatusResult();
                jdoFileStatusResult.setPath(path.toString());
                jdoFileStatusResult.setFileType((short) 2);
                jdoFileStatusResult.setLength(len);
                return qualifyStatusResult(JindoUtils.convertToFs(jdoFileStatusResult, coreContext));
            }
        }

        JdoGetFileStatusRequest request = new JdoGetFileStatusRequest();
        request.setPath(requestPath);

        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        // Added after the context's own options, so the flag rides in the same extra-options list.
        builder.addExtraOption("JDO_GET_FILE_STATUS_OPTS_IS_EXTENDED", lsExtended);
        request.setExtraOptionsList(builder.build());

        try {
            JdoFileStatusResult jdoFileStatusResult = JindoCommonApis.getFileStatus(coreContext.nativeSystem, request);
            return qualifyStatusResult(JindoUtils.convertToFs(jdoFileStatusResult, coreContext));
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("getFileStatus", path, null, 0L, null, stopWatch.now(), "6.5.6-nextarch");
    }
}
