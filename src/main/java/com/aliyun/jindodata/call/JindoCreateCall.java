/*
 * Builds a Hadoop output stream for a new file. It encodes a create request, has the native system
 * open a JindoNativeWriter for it, and wraps that writer in a WriteContext. create() picks the
 * stream class, and initWriterContext() gathers buffer and flush settings from the configuration.
 * initNativeWriter() performs the native create and maps its errors to Hadoop exceptions. The
 * writer is closed here only when the create fails; on success it passes to the stream.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoCreateFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoCreateFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoInMemoryMagicTracker;
import com.aliyun.jindodata.common.JindoMagicObjectOutputStream;
import com.aliyun.jindodata.common.JindoOutputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.WriteContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.thirdparty.util.MagicCommitPaths;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.ipc.RemoteException;
import org.apache.hadoop.util.Progressable;

/**
 * One instance describes one create; the fields are fixed in the constructor and read when
 * create() runs.
 */
public class JindoCreateCall extends JindoApiCall {
    protected Path qualifiedPath;
    protected FsPermission permission;
    protected boolean overwrite;
    /**
     * Read from fs.jindo.allow-file-overwrite-dir (default true) and sent to the native create as
     * an extra option.
     */
    protected boolean allowFileOverwriteDir;
    protected int bufferSize;
    protected short replication;
    protected long blockSize;
    /**
     * Sent both as the request's createParent field and as an extra option; the shorter
     * constructor sets it to true.
     */
    protected boolean createParent;

    protected Progressable progress;

    public JindoCreateCall(
            JindoCoreContext coreContext,
            Path f,
            FsPermission permission,
            boolean overwrite,
            int bufferSize,
            short replication,
            long blockSize,
            Progressable progress) {
        // Delegates with createParent set to true, so the parent-creation flag is on unless a
        // caller uses the longer constructor.
        this(coreContext, f, permission, overwrite, true, bufferSize, replication, blockSize, progress);
    }

    public JindoCreateCall(
            JindoCoreContext coreContext,
            Path f,
            FsPermission permission,
            boolean overwrite,
            boolean createParent,
            int bufferSize,
            short replication,
            long blockSize,
            Progressable progress
    ) {
        super(coreContext);
        this.permission = permission;
        this.overwrite = overwrite;
        this.bufferSize = bufferSize;
        this.replication = replication;
        this.blockSize = blockSize;
        this.progress = progress;
        this.createParent = createParent;
        // qualifyPath is applied once here, so the request and the stats entry both use the same
        // qualified path.
        this.qualifiedPath = qualifyPath(f);
        this.allowFileOverwriteDir = coreContext.conf.getBoolean("fs.jindo.allow-file-overwrite-dir", true);
    }

    /**
     * Each call opens a new native writer; the returned stream wraps it and reports to
     * coreContext.statistics.
     */
    public FSDataOutputStream create() throws IOException {
        JindoOutputStream out;
        // The magic stream is used only when both checks pass: the in-memory magic tracker is
        // enabled for this path, and the path is a magic commit path. A magic path with the
        // tracker off gets a plain JindoOutputStream. Its request still carries the magic options
        // added in initNativeWriter.
        if (JindoInMemoryMagicTracker.enabled(coreContext.conf, qualifiedPath)
                && MagicCommitPaths.isMagicCommitPath(qualifiedPath)) {
            out = new JindoMagicObjectOutputStream(initWriterContext());
        } else {
            out = new JindoOutputStream(initWriterContext());
        }
        // The stream is registered with the owning file system before it is handed to the caller.
        coreContext.fsRef.putFileBeingWritten(out);
        return new FSDataOutputStream(out, coreContext.statistics);
    }

    private WriteContext initWriterContext() throws IOException {
        WriteContext wc = new WriteContext();
        wc.coreContextRef = this.coreContext;
        wc.path = qualifiedPath;
        wc.conf = coreContext.conf;
        wc.bufferSize = coreContext.writeBufferSize;
        // Each flush flag needs both isFlushEnabled for the path and its own config key, which
        // defaults to true; either one being false turns the flag off.
        wc.flushEnabled = isFlushEnabled(this.qualifiedPath)
                && coreContext.conf.getBoolean("fs.oss.flush.enable", true);
        wc.hflushEnabled = isFlushEnabled(this.qualifiedPath)
                && coreContext.conf.getBoolean("fs.oss.hflush.enable", true);
        // The three hflush tuning values default to 0 when unset and are passed through unchanged.
        wc.hflushIntervalCount = coreContext.conf.getInt("fs.oss.hflush.interval.count", 0);
        wc.hflushIntervalSize = coreContext.conf.getInt("fs.oss.hflush.interval.size", 0);
        wc.hflushBufferSize = coreContext.conf.getInt("fs.oss.hflush.buffer.size", 0);
        wc.nativeWriter = initNativeWriter(wc.path);
        return wc;
    }

    /**
     * Sends one create request and returns the open writer. Any failure closes the writer and is
     * rethrown, with two native error codes translated to specific Hadoop exception types.
     */
    protected JindoNativeWriter initNativeWriter(Path path) throws IOException {
        JdoCreateFileRequest request = new JdoCreateFileRequest();
        request.setPath(JindoUtils.getRequestPath(path));
        request.setPermission(permission.toShort());
        request.setCreateParent(createParent);
        request.setBlockSize(blockSize);
        request.setReplication(replication);
        // Options start from the path's base builder, then this call's createParent and
        // allowFileOverwriteDir settings are added.
        JdoExtraOptionsBuilder optionBuilder = this.coreContext.getExtraOptionsBuilder(path)
        .addExtraOption("JDO_CREATE_OPTS_IS_CREATE_PARENT", this.createParent)
        .addExtraOption("JDO_CREATE_OPTS_ALLOW_FILE_OVERWRITE_DIR", this.allowFileOverwriteDir);
        // For a magic commit path, the final destination is resolved and passed three ways: as a
        // qualified request path, as the URI path used for the destination key, and as the full
        // URI string.
        if (MagicCommitPaths.isMagicCommitPath(path)) {
            Path realPath = MagicCommitPaths.pathOfFinalDestination(path);
            String destinationKey = realPath.toUri().getPath();
            String finalUri = realPath.toUri().toString();
            optionBuilder.addExtraOption("JDO_OPEN_OPTS_WRITE_MAGIC_REAL_PATH",
                    JindoUtils.getRequestPath(qualifyPath(realPath)));
            optionBuilder.addExtraOption("JDO_OPEN_OPTS_WRITE_MAGIC_DESTINATION_KEY", destinationKey);
            optionBuilder.addExtraOption("JDO_OPEN_OPTS_WRITER_MAGIC_URI", finalUri);
        }

        request.setExtraOptionsList(optionBuilder.build());
        // overwrite selects flag 3, otherwise flag 1; these are the only two values this call
        // sends.
        if (overwrite) {
            request.setFlag(3);
        } else {
            request.setFlag(1);
        }
        JindoNativeWriter writer = new JindoNativeWriter();
        // error records whether the try block failed, so the finally block closes the writer only
        // then. On success the writer stays open and is returned, and its owner from then on is
        // the caller.
        boolean error = false;
        try (JdoCreateFileRequestEncoder encoder = new JdoCreateFileRequestEncoder(request)) {
            ByteBuffer buffer = encoder.encode().getEncodeBuffer();
            // get() waits on the native create, so a failure is thrown here while the writer is
            // still in scope to be closed.
            this.coreContext.nativeSystem.createFile(buffer, writer).get();
        } catch (JdoException e) {
            error = true;
            if (e.getErrorCode() == JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR) {
                throw new FileAlreadyExistsException(e.getErrorMsg());
            } else if (e.getErrorCode() == JdoErrors.JDO_FILE_ALREADY_BEING_CREATED_ERROR) {
                // The HDFS exception is named by class name inside a RemoteException, so callers
                // that unwrap RemoteException by class name see AlreadyBeingCreatedException; no
                // HDFS class is referenced here.
                throw new RemoteException("org.apache.hadoop.hdfs.protocol.AlreadyBeingCreatedException", e.getErrorMsg());
            } else {
                // Any other native error code becomes a plain IOException with the JdoException as
                // its cause.
                throw new IOException(e);
            }

        } catch (Throwable e) {
            // Catches other failures from the try block, not the exceptions thrown by the branch
            // above. It marks the error so the writer gets closed, then rethrows the failure
            // unchanged.
            error = true;
            throw e;
        } finally {
            if (error) {
                writer.close();
            }
        }
        return writer;
    }

    /**
     * Records the create under the qualified path with the elapsed time from stopWatch.
     */
    @Override
    protected void logStats() {
        FsStats.logStats("create", qualifiedPath, null, 0L,
                null, stopWatch.now(), "6.5.6-nextarch");
    }
}
