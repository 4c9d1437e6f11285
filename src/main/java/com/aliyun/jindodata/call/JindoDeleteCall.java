/*
 * Deletes a path through the native remove API and returns its boolean result. The constructors
 * qualify the path and decide, from the configured fs.jindo.tmp-dirs list, whether the request
 * should also remove versions. execute() turns that decision and the ignoreHidden flag into extra
 * options. A native already-exists error is reported as java.nio.file.FileAlreadyExistsException;
 * other native errors are reported as IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoRemovePathRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.oss.JindoOssConstant;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;

public class JindoDeleteCall extends JindoApiCall {
    protected Path path;
    private boolean recursive;
    private boolean deleteVersion = false;
    private boolean ignoreHidden = false;

    /**
     * Public entry point: ignoreHidden is off, and version deletion follows the temp-dir check.
     */
    public JindoDeleteCall(JindoCoreContext coreContext, Path f, boolean recursive) throws IOException {
        this(coreContext, f, recursive, false,
                getDeleteWithVersion(f, coreContext.conf));
    }

    /**
     * Lets subclasses set ignoreHidden while keeping the configured version decision.
     */
    protected JindoDeleteCall(JindoCoreContext coreContext, Path f, boolean recursive, boolean ignoreHidden) throws IOException {
        this(coreContext, f, recursive, ignoreHidden, getDeleteWithVersion(f, coreContext.conf));
    }

    /**
     * Every constructor ends here; the path is qualified once and each flag is fixed for the life
     * of the call.
     */
    protected JindoDeleteCall(JindoCoreContext coreContext, Path f, boolean recursive, boolean ignoreHidden, boolean deleteWithVersion) throws IOException {
        super(coreContext);
        this.path = qualifyPath(f);
        this.recursive = recursive;
        this.ignoreHidden = ignoreHidden;
        this.deleteVersion = deleteWithVersion;
    }

    public boolean execute() throws IOException {
        // The emptiness check runs on the qualified path's string form.
        if (StringUtils.isEmpty(this.path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoRemovePathRequest request = new JdoRemovePathRequest();
        request.setPath(JindoUtils.getRequestPath(this.path));
        request.setRecursive(recursive);
        JdoExtraOptionsBuilder builder = this.coreContext.getExtraOptionsBuilder(this.path);
        // Both options are added only when true, so a false value is sent as an absent option
        // rather than an explicit false.
        if (deleteVersion) {
            builder.addExtraOption("JDO_REMOVE_OPTS_IS_DELETE_WITH_VERSIONS", deleteVersion);
        }
        if (ignoreHidden) {
            builder.addExtraOption("JDO_REMOVE_OPTS_IS_IGNORE_HIDDEN", ignoreHidden);
        }
        request.setExtraOptionsList(builder.build());
        try {
            // The boolean comes straight from JindoCommonApis.removePath; this call adds no
            // meaning to it.
            return JindoCommonApis.removePath(this.coreContext.nativeSystem, request);
        } catch (JdoException e) {
            if (e.getErrorCode() == JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR) {
                throw new FileAlreadyExistsException(e.getErrorMsg());
            } else {
                // Any other error code is wrapped as IOException with the native exception as its
                // cause.
                throw new IOException(e);
            }
        }
    }

    @Override
    protected void logStats() {
        FsStats.logStats("delete", path, null, 0L,
                null, stopWatch.now(), "6.5.6-nextarch");
    }

    /**
     * Reads fs.jindo.tmp-dirs, trimmed, falling back to JindoOssConstant.FS_JINDO_DIRS_DEFAULT,
     * and lets JindoUtils.needDeleteVersions decide from the unqualified path and that list. It is
     * static because it is called in the arguments of this(...), where instance methods cannot be
     * used.
     */
    private static boolean getDeleteWithVersion(Path f, Configuration conf) {
        String[] tempDir = conf.getTrimmedStrings("fs.jindo.tmp-dirs", JindoOssConstant.FS_JINDO_DIRS_DEFAULT);
        return JindoUtils.needDeleteVersions(f, tempDir);
    }
}
