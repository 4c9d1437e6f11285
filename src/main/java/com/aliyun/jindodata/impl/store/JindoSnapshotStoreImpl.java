/*
 * Carries out snapshot operations by turning each one into a protocol request for the native
 * system held in the core context. Every method takes the same path: reject a path whose string
 * form is empty, qualify it against the context URI and working directory, and fill a request with
 * the request path, any names and the per-path extra options. It then encodes the request into a
 * ByteBuffer and hands that buffer to the matching native call. Encoders are closed by
 * try-with-resources. Create returns the new snapshot's path, diff decodes and returns a report,
 * and the rest return nothing.
 */
package com.aliyun.jindodata.impl.store;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAllowSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDeleteSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoDisallowSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoRenameSnapshotRequest;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffReportReply;
import com.aliyun.jindodata.api.spec.protos.JdoSnapshotDiffRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAllowSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDeleteSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoDisallowSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoRenameSnapshotRequestEncoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSnapshotDiffReportReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoSnapshotDiffRequestEncoder;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.store.JindoSnapshotStore;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.hadoop.fs.Path;

public class JindoSnapshotStoreImpl extends JindoStoreImplBase implements JindoSnapshotStore {

    public JindoSnapshotStoreImpl(JindoCoreContext coreContext) {
        super(coreContext);
    }

    @Override
    public Path createSnapshot(Path path, String snapshotName) throws IOException {
        // The check reads path.toString(), so only a path whose string form is empty is rejected,
        // with IllegalArgumentException, before any request is built; the same guard opens each
        // method below.
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        // Without a name, the snapshot is named after the time, as HDFS names it.
        if (snapshotName == null) {
            // The pattern gives a literal 's', then year, month and day, a dash, hours, minutes
            // and seconds, a dot and three digits of milliseconds, formatted in the JVM default
            // time zone.
            snapshotName = new SimpleDateFormat("'s'yyyyMMdd-HHmmss.SSS").format(new Date());
        }
        // The path is replaced by its qualified form here, and that form feeds the request path,
        // the extra-options lookup and the returned snapshot path, so all three refer to the same
        // location.
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoCreateSnapshotRequest request = new JdoCreateSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setSnapshotName(snapshotName);
        // Extra options come from the core context for this qualified path and travel inside the
        // encoded request.
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoCreateSnapshotRequestEncoder encoder = new JdoCreateSnapshotRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // get() is called on the native result before returning; a JdoException raised by
            // encoding or by this call is rethrown as an IOException that keeps it as the cause.
            coreContext.nativeSystem.createSnapshot(requestBuffer).get();
        } catch (JdoException e) {
            throw new IOException("Create snapshot failed", e);
        }

        // Path(parent, child) resolves the child under the parent, so a qualified /data with
        // snapshot name s1 yields /data/.snapshot/s1 with the same scheme and authority.
        return new Path(path, ".snapshot/" + snapshotName);
    }

    @Override
    public void renameSnapshot(Path path, String snapshotOldName, String snapshotNewName) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoRenameSnapshotRequest request = new JdoRenameSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        // Both names go into the request exactly as given; unlike create, no default name is made
        // when one is null.
        request.setSnapshotOldName(snapshotOldName);
        request.setSnapshotNewName(snapshotNewName);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoRenameSnapshotRequestEncoder encoder = new JdoRenameSnapshotRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.renameSnapshot(requestBuffer).get();
        } catch (JdoException e) {
            throw new IOException("Rename snapshot failed", e);
        }
    }

    @Override
    public void deleteSnapshot(Path path, String snapshotName) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);
        JdoDeleteSnapshotRequest request = new JdoDeleteSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setSnapshotName(snapshotName);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoDeleteSnapshotRequestEncoder encoder = new JdoDeleteSnapshotRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // The native operation used for delete is removeSnapshot; its failure surfaces as
            // "Delete Snapshot failed".
            coreContext.nativeSystem.removeSnapshot(requestBuffer).get();
        } catch (JdoException e) {
            throw new IOException("Delete Snapshot failed", e);
        }
    }

    @Override
    public void allowSnapshot(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        // Allow and disallow send only the path and its extra options, with no snapshot name.
        JdoAllowSnapshotRequest request = new JdoAllowSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoAllowSnapshotRequestEncoder encoder = new JdoAllowSnapshotRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.allowSnapshot(requestBuffer).get();
        } catch (JdoException e) {
            throw new IOException("Allow snapshot failed", e);
        }
    }

    @Override
    public void disallowSnapshot(Path path) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoDisallowSnapshotRequest request = new JdoDisallowSnapshotRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoDisallowSnapshotRequestEncoder encoder = new JdoDisallowSnapshotRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            coreContext.nativeSystem.disallowSnapshot(requestBuffer).get();
        } catch (JdoException e) {
            throw new IOException("Disallow snapshot failed", e);
        }
    }

    @Override
    public JdoSnapshotDiffReportReply snapshotDiff(Path path, String fromSnapshot, String toSnapshot) throws IOException {
        if (StringUtils.isEmpty(path.toString())) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }
        path = JindoUtils.qualifyPath(path, coreContext.uri, coreContext.workingDir);

        JdoSnapshotDiffRequest request = new JdoSnapshotDiffRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setFromSnapshot(fromSnapshot);
        request.setToSnapshot(toSnapshot);
        JdoExtraOptionsBuilder builder = coreContext.getExtraOptionsBuilder(path);
        request.setExtraOptionsList(builder.build());

        try (JdoSnapshotDiffRequestEncoder encoder = new JdoSnapshotDiffRequestEncoder(request)) {
            ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
            // Here the native result is kept rather than consumed with get(), because the decoder
            // reads the diff report from it.
            JdoNativeResult result = coreContext.nativeSystem.snapshotDiff(requestBuffer);

            // The decoder is closed once decode returns, and the decoded reply object is returned
            // to the caller as is.
            try (JdoSnapshotDiffReportReplyDecoder decoder = new JdoSnapshotDiffReportReplyDecoder(result)) {
                return decoder.decode();
            } catch (JdoException e) {
                throw new IOException(e);
            }
        }
    }
}
