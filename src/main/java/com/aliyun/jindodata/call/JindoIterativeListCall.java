/*
 * Lists the direct children of a directory page by page and hands them out through a Hadoop
 * RemoteIterator. execute fetches the first page at once, starting from the marker, version-id
 * marker and continuation token passed to the constructor. The iterator fetches later pages lazily
 * inside hasNext, carrying each reply's next marker, version-id marker and token into the
 * following request. Every page asks for at most maxKeys entries, one level deep, and entries
 * ending in "_$folder$" are dropped before the iterator sees them.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.JindoCommonApis;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.aliyun.jindodata.types.JindoIterativeFileStatuses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.RemoteIterator;

public class JindoIterativeListCall extends JindoApiCall {
    protected Path path;
    private int maxKeys;
    private String marker;
    private String versionIdMarker;
    /**
     * The three resume values given here are used only for the first page; later pages use the
     * values returned by the previous reply.
     */
    private String continuationToken;
    /**
     * Public flag that is read each time a page request is built, so it must be set before execute
     * to affect the first page.
     */
    public boolean isCmd = false;


    public JindoIterativeListCall(JindoCoreContext coreContext,
                                  Path path,
                                  int maxKeys) {
        // Starts with empty strings for marker, version-id marker and continuation token.
        this(coreContext, path, maxKeys, "", "", "");
    }

    public JindoIterativeListCall(JindoCoreContext coreContext,
                                  Path path,
                                  int maxKeys,
                                  String marker,
                                  String versionIdMarker,
                                  String continuationToken) {
        super(coreContext);
        this.path = this.qualifyPath(path);
        this.maxKeys = maxKeys;
        this.marker = marker;
        this.versionIdMarker = versionIdMarker;
        this.continuationToken = continuationToken;
    }

    // return file listing status info of input path's items
    private JindoIterativeFileStatuses listIterative(Path qualifiedPath,
                                                     int maxKeys,
                                                     String marker,
                                                     String versionIdMarker,
                                                     String continuationToken) throws IOException {
        JdolistDirectoryIterativeRequest request = new JdolistDirectoryIterativeRequest();
        request.setPath(JindoUtils.getRequestPath(this.path));
        request.setMarker(marker);
        request.setVersionIdMarker(versionIdMarker);
        request.setContinuationToken(continuationToken);
        request.setMaxKeys(maxKeys);
        // Marks the request as paged and limited to the directory's own entries.
        request.setIterative(true);
        request.setRecursive(false);
        final JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        // The option is added only when the flag is true; otherwise it is absent from the extra
        // options.
        if (isCmd) {
            builder.addExtraOption("JDO_LIST_OPTS_IS_CMD", isCmd); // listing triggered from the command line
        }
        request.setExtraOptionsList(builder.build());
        try {
            JdolistDirectoryIterativeReply rep = JindoCommonApis.listDirectoryIterative(coreContext.nativeSystem, request);
            List<JindoHadoopFileStatus> fileStatuses = new ArrayList<>();
            JdoFileStatusList statusList = rep.getStatusList();
            for (int i = 0; i < statusList.getFiles().length; ++i) {
                JdoFileStatusResult jdoFileStatus = statusList.getFiles()[i];
                // Skipping these entries means a page can yield fewer than maxKeys statuses, or
                // none at all, while the reply is still truncated.
                if (jdoFileStatus.getPath().endsWith("_$folder$")) {
                    continue;
                }
                JindoHadoopFileStatus fileStatus = JindoUtils.convertToFs(jdoFileStatus, coreContext);
                fileStatuses.add(fileStatus);
            }
            // Bundles the converted statuses with the reply's resume values and truncated flag so
            // the iterator can request the next page.
            JindoIterativeFileStatuses iterativeFileStatuses = new JindoIterativeFileStatuses(
                    fileStatuses,
                    rep.getNextMarker(),
                    rep.getNextVersionIdMarker(),
                    rep.getNextContinuationToken(),
                    rep.getTruncated());
            return iterativeFileStatuses;
        } catch (JdoException jdoException) {
            throw new IOException(jdoException);
        }
    }

    public RemoteIterator<FileStatus> execute() throws IOException {
        Path qualifiedPath = this.path;

        return new RemoteIterator<FileStatus>() {
            // Field initializers run when the iterator object is built, so the first native call
            // happens inside execute and its IOException is thrown from there.
            private JindoIterativeFileStatuses result = listIterative(qualifiedPath, maxKeys, marker, versionIdMarker, continuationToken);
            private int i = 0;
            private List<JindoHadoopFileStatus> stats = result.getFileStatuses();
            private boolean truncated = result.isTruncated();
            private String nextMarker = result.getNextMarker();
            private String nextVersionIdMarker = result.getNextVersionIdMarker();
            private String nextContinuationToken = result.getNextContinuationToken();

            @Override
            public boolean hasNext() throws IOException {
                // Loops so that an empty page with truncated set leads to another fetch rather
                // than ending the iteration; it returns false only when the buffer is used up and
                // the last reply was not truncated. For example, a first page of 0 entries with
                // truncated set, then a page of 3: the first pass fetches, the second returns
                // true.
                while (i < stats.size() || truncated) {
                    if (i < stats.size()) {
                        return true;
                    } else {
                        result = listIterative(qualifiedPath, maxKeys, nextMarker, nextVersionIdMarker, nextContinuationToken);
                        stats = result.getFileStatuses();
                        truncated = result.isTruncated();
                        nextMarker = result.getNextMarker();
                        nextVersionIdMarker = result.getNextVersionIdMarker();
                        nextContinuationToken = result.getNextContinuationToken();
                        // Restarts at the head of the freshly fetched page.
                        i = 0;
                    }
                }
                return false;
            }

            @Override
            public JindoHadoopFileStatus next() throws IOException {
                // next calls hasNext itself, so it may trigger a page fetch, and callers need not
                // call hasNext first.
                if (!hasNext()) {
                    throw new NoSuchElementException("No more entry in " + qualifiedPath);
                }
                // Each status is qualified as it is handed out, not when its page is fetched.
                JindoHadoopFileStatus result = qualifyStatusResult(stats.get(i));
                i++;
                return result;
            }
        };
    }

    @Override
    protected void logStats() {
        FsStats.logStats("IterativeList", path, null, 0L,
                null,
                this.stopWatch.now(),
                "6.5.6-nextarch");
    }
}
