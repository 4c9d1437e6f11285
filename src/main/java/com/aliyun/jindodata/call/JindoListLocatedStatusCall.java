/*
 * Provides a located-status iterator over a directory's direct children, filtered by a PathFilter.
 * Pages of up to 100 entries are fetched through an encoder, the native call and a decoder. The
 * first page is fetched when list is called; later pages are fetched inside hasNext, using the
 * markers and token from the previous reply. hasNext also skips entries the filter rejects, and
 * next wraps each qualified status in a LocatedFileStatus, giving files one block location that
 * spans their whole length.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusList;
import com.aliyun.jindodata.api.spec.protos.JdoFileStatusResult;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeReply;
import com.aliyun.jindodata.api.spec.protos.JdolistDirectoryIterativeRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryIterativeReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdolistDirectoryIterativeRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.types.JindoHadoopFileStatus;
import com.aliyun.jindodata.types.JindoIterativeFileStatuses;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.LocatedFileStatus;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.PathFilter;
import org.apache.hadoop.fs.RemoteIterator;

public class JindoListLocatedStatusCall extends JindoApiCall {
    private Path path;
    /**
     * Called on every buffered entry inside hasNext, so a filter must be supplied.
     */
    private PathFilter filter;

    public JindoListLocatedStatusCall(
            JindoCoreContext coreContext,
            Path path,
            PathFilter filter) {
        super(coreContext);
        this.path = this.qualifyPath(path);
        this.filter = filter;
    }

    private JindoIterativeFileStatuses listLocatedStatusIterative(Path pathPara,
                                                                  int maxKeys,
                                                                  String marker,
                                                                  String versionIdMarker,
                                                                  String continuationToken) throws IOException {
        JdolistDirectoryIterativeRequest request = new JdolistDirectoryIterativeRequest();
        String requestPath = JindoUtils.getRequestPath(pathPara);
        request.setPath(requestPath);
        request.setMarker(marker);
        request.setMaxKeys(maxKeys);
        request.setVersionIdMarker(versionIdMarker);
        request.setContinuationToken(continuationToken);
        request.setIterative(true);
        request.setRecursive(false);
        // Extra options are built from the instance path rather than from pathPara.
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        // Encoder and decoder are closed by try-with-resources; only the decode block turns a
        // JdoException into an IOException.
        try (final JdolistDirectoryIterativeRequestEncoder encoder = new JdolistDirectoryIterativeRequestEncoder(request)) {
            ByteBuffer byteBuffer = encoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.listDirectoryIterative(byteBuffer);
            try (final JdolistDirectoryIterativeReplyDecoder decoder = new JdolistDirectoryIterativeReplyDecoder(nativeResult)) {
                final JdolistDirectoryIterativeReply rep = decoder.decode();
                List<JindoHadoopFileStatus> fileStatuses = new ArrayList<>();
                JdoFileStatusList statusList = rep.getStatusList();
                for (int i = 0; i < statusList.getFiles().length; ++i) {
                    JdoFileStatusResult jdoFileStatus = statusList.getFiles()[i];
                    // Entries whose path ends in "_$folder$" are skipped, so a truncated page may
                    // yield no statuses.
                    if (jdoFileStatus.getPath().endsWith("_$folder$")) {
                        continue;
                    }
                    JindoHadoopFileStatus fileStatus = JindoUtils.convertToFs(jdoFileStatus, coreContext);
                    fileStatuses.add(fileStatus);
                }
                JindoIterativeFileStatuses iterativeFileStatuses = new JindoIterativeFileStatuses(
                        fileStatuses,
                        rep.getNextMarker(),
                        rep.getNextVersionIdMarker(),
                        rep.getNextContinuationToken(),
                        rep.getTruncated());
                return iterativeFileStatuses;
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }

    public RemoteIterator<LocatedFileStatus> list() throws IOException {
        Path qualifiedPath = this.path;

        return new RemoteIterator<LocatedFileStatus>() {
            // First page of 100 entries, fetched while the iterator is constructed, with empty
            // resume values.
            private JindoIterativeFileStatuses result = listLocatedStatusIterative(qualifiedPath, 100, "", "", "");
            private int i = 0;
            private List<JindoHadoopFileStatus> stats = result.getFileStatuses();
            private boolean truncated = result.isTruncated();
            private String nextMarker = result.getNextMarker();
            private String nextVersionIdMarker = result.getNextVersionIdMarker();
            private String nextContinuationToken = result.getNextContinuationToken();

            @Override
            public boolean hasNext() throws IOException {
                // Rejected entries advance i inside hasNext, so a true result leaves i on an
                // accepted entry for next. Pages that are empty or fully rejected but truncated
                // cause another fetch. Example: page [a, b] with a rejected: the first pass moves
                // i to 1, the second returns true, and next yields b.
                while (i < stats.size() || truncated) {
                    if (i < stats.size()) {
                        if (filter.accept(stats.get(i).getPath())) {
                            return true;
                        }
                        i++;
                    } else {
                        result = listLocatedStatusIterative(qualifiedPath, 100, nextMarker, nextVersionIdMarker, nextContinuationToken);
                        stats = result.getFileStatuses();
                        truncated = result.isTruncated();
                        nextMarker = result.getNextMarker();
                        nextVersionIdMarker = result.getNextVersionIdMarker();
                        nextContinuationToken = result.getNextContinuationToken();
                        i = 0;
                    }
                }
                return false;
            }

            @Override
            public LocatedFileStatus next() throws IOException {
                // Since hasNext returns true only with i on an accepted entry, next returns only
                // entries the filter accepted.
                if (!hasNext()) {
                    throw new NoSuchElementException("No more entry in " + qualifiedPath);
                }
                JindoHadoopFileStatus result = qualifyStatusResult(stats.get(i));
                i++;

                // Directories get null locations. Files get one BlockLocation with offset 0 and
                // length equal to the file length, named "localhost:50010" on host "localhost".
                BlockLocation[] locs = null;
                if (result.isFile()) {
                    if (locs == null) {
                        String[] name = {"localhost:50010"};
                        String[] host = {"localhost"};
                        locs = new BlockLocation[]{
                                new BlockLocation(name, host, 0L, result.getLen())
                        };
                    }
                }
                return new LocatedFileStatus(result, locs);
            }
        };
    }

    @Override
    protected void logStats() {
        // Logs the operation name, the path and the elapsed stop-watch time.
        FsStats.logStats("listLocatedStatus", this.path, null, 0L,
                null,
                this.stopWatch.now(),
                "6.5.6-nextarch");
    }
}
