/*
 * Lists a directory, recursively or not, in one native call and returns every entry as an array of
 * qualified statuses. The constructor flags turn into extra options on the request, but only when
 * they are set. Native errors are wrapped as IOException, and there is no paging: the full listing
 * is converted at once.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.hadoop.fs.Path;

public class JindoListCall extends JindoApiCall {
    protected Path path;
    private boolean recursive;
    private boolean listVersion;
    private boolean showObjDirModifyTime;
    /**
     * Public flag read during execute, so it has to be set before that call to take effect.
     */
    public boolean isCmd = false;


    public JindoListCall(
            JindoCoreContext coreContext,
            Path path,
            boolean recursive) {
        // The shorter constructors chain to the full one with listVersion false, and here
        // showObjDirModifyTime false as well.
        this(coreContext, path, recursive, false, false);
    }

    public JindoListCall(
            JindoCoreContext coreContext,
            Path path,
            boolean recursive,
            boolean showObjDirModifyTime) {
        this(coreContext, path, recursive, false, showObjDirModifyTime);
    }

    public JindoListCall(
            JindoCoreContext coreContext,
            Path path,
            boolean recursive,
            boolean listVersion,
            boolean showObjDirModifyTime) {
        super(coreContext);
        this.path = this.qualifyPath(path);
        this.recursive = recursive;
        this.listVersion = listVersion;
        this.showObjDirModifyTime = showObjDirModifyTime;
    }

    public JindoHadoopFileStatus[] execute() throws FileNotFoundException, IOException {
        String requestPath = JindoUtils.getRequestPath(this.path);
        // The converted request path is checked, not the Path object itself, and an empty one is
        // rejected before any request is built.
        if (StringUtils.isEmpty(requestPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdolistDirectoryRequest request = new JdolistDirectoryRequest();
        request.setPath(requestPath);
        request.setRecursive(recursive);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        // Each flag adds its option only when true, so false values are never sent as options.
        if (listVersion) {
            builder.addExtraOption("JDO_LIST_OPTS_VERSIONS", listVersion);
        }
        if (showObjDirModifyTime) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_DETAIL", showObjDirModifyTime);
        }
        if(isCmd){
            builder.addExtraOption("JDO_LIST_OPTS_IS_CMD",isCmd);
        }
        request.setExtraOptionsList(builder.build());

        try {
            JdoFileStatusList list = JindoCommonApis.listDirectory(coreContext.nativeSystem, request);
            // The whole reply list is converted to Hadoop statuses and qualified in a single step.
            return this.qualifyStatusResult(JindoUtils.convertToFsArray(list, this.coreContext));
        } catch (JdoException jdoException) {
            throw new IOException(jdoException);
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("list", path, null, 0L,
                null,
                this.stopWatch.now(),
                "6.5.6-nextarch");
    }
}
