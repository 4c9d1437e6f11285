/*
 * Abstract base for per-operation calls against a native filesystem reached through a shared
 * JindoCoreContext. A subclass calls start() to begin timing and check the context's status, runs
 * its operation, then calls end() to stop the watch and report through its own logStats(). end()
 * must follow start(), because it uses the StopWatch that start() creates. Helpers qualify input
 * paths and returned statuses against the context's URI and working directory, and ask the native
 * system whether a path has a given capability.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import org.apache.hadoop.util.StopWatch;
import com.aliyun.jindodata.api.spec.JdoCapDef;
import com.aliyun.jindodata.api.spec.protos.JdoHasCapOfRequest;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.fs.Path;

public abstract class JindoApiCall {
    protected JindoCoreContext coreContext;
    protected StopWatch stopWatch;

    public JindoApiCall(JindoCoreContext coreContext) {
        this.coreContext = coreContext;
    }

    public void start() throws IOException {
        stopWatch = new StopWatch().start();
        coreContext.checkStatus();
    }

    public void end() {
        stopWatch.stop();
        logStats();
    }

    protected abstract void logStats();

    protected static Path qualifyPath(Path path, URI uri, Path workingDir) {
        Path qPath = path.makeQualified(uri, workingDir);
        String schema = uri.getScheme();
        String authority = uri.getAuthority();
        String parsedPath = qPath.toUri().getPath();
        return new Path(schema, authority, parsedPath);
    }

    /**
     * Instances use JindoUtils.qualifyPath rather than the static helper above.
     */
    public Path qualifyPath(Path path) {
        Path qualifiedPath = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        return qualifiedPath;
    }

    /**
     * Rewrites the status's path in place and returns the same object.
     */
    public JindoHadoopFileStatus qualifyStatusResult(JindoHadoopFileStatus status) {
        Path qualifiedPath = JindoUtils.qualifyShortPath(status.getPath(), coreContext.uri, coreContext.workingDir, true);
        status.setPath(qualifiedPath);
        return status;
    }

    public JindoHadoopFileStatus[] qualifyStatusResult(JindoHadoopFileStatus[] statuses) {
        // A null array is returned as null; otherwise each element is changed in place.
        if (statuses != null) {
            for (JindoHadoopFileStatus status : statuses) {
                qualifyStatusResult(status);
            }
        }
        return statuses;
    }

    /**
     * A path counts as an object store when the native system reports the
     * initiate-multipart-upload capability for its request path.
     */
    public boolean isObjectStore(Path path) {
        JdoHasCapOfRequest request = new JdoHasCapOfRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setCap(JdoCapDef.JDO_OPERATION_CAP_INITIATE_MULTIPART_UPLOAD);
        return JindoCommonApis.isCapOf(coreContext.nativeSystem, request);
    }

    public boolean isFlushEnabled(Path path) {
        JdoHasCapOfRequest request = new JdoHasCapOfRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setCap(JdoCapDef.JDO_OPERATION_CAP_FLUSH);
        return JindoCommonApis.isCapOf(coreContext.nativeSystem, request);
    }

    public boolean isChecksumEnabled(Path path) {
        JdoHasCapOfRequest request = new JdoHasCapOfRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setCap(JdoCapDef.JDO_OPERATION_CAP_GET_FILE_CHECKSUM_MD5);
        return JindoCommonApis.isCapOf(coreContext.nativeSystem, request);
    }
}
