/*
 * Opens a file for appending through the native filesystem and wraps it in a Hadoop
 * FSDataOutputStream. The constructor qualifies the path once; append() builds a WriteContext
 * whose native writer comes from encoding an append request, sending it, and decoding the start
 * position from the reply. It then rejects a negative start position, registers the
 * JindoOutputStream with the filesystem reference, and starts the returned stream's position at
 * that offset. Native error codes for a file that already exists or is already being created
 * become the matching Hadoop exceptions; other native errors become IOException.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileReply;
import com.aliyun.jindodata.api.spec.protos.JdoAppendFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAppendFileReplyDecoder;
import com.aliyun.jindodata.api.spec.protos.coder.JdoAppendFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoOutputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.WriteContext;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeWriter;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileAlreadyExistsException;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.ipc.RemoteException;
import org.apache.hadoop.util.Progressable;

public class JindoAppendCall extends JindoApiCall {
    protected Path path;
    protected Path qualifiedPath;
    protected int bufferSize;
    protected Progressable progress;

    public JindoAppendCall(JindoCoreContext coreContext, Path f, int bufferSize, Progressable progress) {
        super(coreContext);
        this.path = f;
        this.bufferSize = bufferSize;
        this.progress = progress;
        this.qualifiedPath = qualifyPath(f);
    }

    public FSDataOutputStream append() throws IOException {
        WriteContext writeContext = initWriterContext();
        // A negative start position is rejected before the stream is built, and the native writer
        // is released unfinalized.
        if (writeContext.nativeWriter.getStartPos() < 0) {
            writeContext.nativeWriter.close();
            throw new IOException("Failed to get append start pos : " + writeContext.nativeWriter.getStartPos());
        }
        JindoOutputStream outputStream = new JindoOutputStream(writeContext);
        // Registration happens only after the start position passed the check, so a rejected
        // writer is never registered.
        coreContext.fsRef.putFileBeingWritten(outputStream);
        // The third argument starts getPos() of the returned stream at the append offset instead
        // of 0, e.g. appending to a 100-byte file gives position 100.
        return new FSDataOutputStream(outputStream, coreContext.statistics, outputStream.getStartPos());
    }

    @Override
    protected void logStats() {
        FsStats.logStats("append", qualifiedPath, null, 0L, null,
                stopWatch.now(), "6.5.6-nextarch");
    }

    /**
     * The native writer is created first, so if the append request fails no context is built;
     * flushEnabled comes from the flush capability of the qualified path.
     */
    private WriteContext initWriterContext() throws IOException {
        WriteContext ctx = new WriteContext();
        ctx.coreContextRef = coreContext;
        ctx.nativeWriter = initNativeWriter();
        ctx.path = qualifiedPath;
        ctx.conf = coreContext.conf;
        ctx.bufferSize = coreContext.writeBufferSize;
        ctx.flushEnabled = isFlushEnabled(qualifiedPath);
        return ctx;
    }

    /**
     * On success the writer is returned and the caller owns it; on any failure, including
     * decoding, the finally block closes it, guarded by noProblem.
     */
    protected JindoNativeWriter initNativeWriter() throws IOException {
        String parsedPath = JindoUtils.getRequestPath(qualifiedPath);
        // An empty request path is rejected before any native call is made.
        if (StringUtils.isEmpty(parsedPath)) {
            throw new IllegalArgumentException("Input parameter is not correct");
        }

        JdoAppendFileRequest request = new JdoAppendFileRequest();
        request.setPath(parsedPath);

        JindoNativeWriter nativeWriter = new JindoNativeWriter();
        boolean noProblem = false;
        try (JdoAppendFileRequestEncoder appendFileRequestEncoder = new JdoAppendFileRequestEncoder(request)) {
            ByteBuffer requestBuffer = appendFileRequestEncoder.encode().getEncodeBuffer();
            JdoNativeResult nativeResult = coreContext.nativeSystem.appendFile(requestBuffer, nativeWriter);
            try (JdoAppendFileReplyDecoder appendFileReplyDecoder = new JdoAppendFileReplyDecoder(nativeResult)) {
                JdoAppendFileReply reply = appendFileReplyDecoder.decode();
                // The reply's position is where appended bytes will start.
                nativeWriter.setStartPos(reply.getPosition());
                noProblem = true;
                return nativeWriter;
            }
        } catch (JdoException je) {
            // 4111: file already exists, 4129: file is already being created
            if (je.getErrorCode() == JdoErrors.JDO_FILE_ALREADY_EXISTS_ERROR) {
                throw new FileAlreadyExistsException(je.getErrorMsg());
            } else if (je.getErrorCode() == JdoErrors.JDO_FILE_ALREADY_BEING_CREATED_ERROR) {
                // Wrapping the HDFS class name in RemoteException lets callers that unwrap by
                // class name see AlreadyBeingCreatedException.
                throw new RemoteException("org.apache.hadoop.hdfs.protocol.AlreadyBeingCreatedException",
                        je.getErrorMsg());
            } else {
                throw new IOException(je);
            }
        } finally {
            if (!noProblem) {
                nativeWriter.close();
            }
        }
    }
}
