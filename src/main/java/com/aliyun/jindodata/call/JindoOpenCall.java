/*
 * Opens a file for reading and returns it as an FSDataInputStream. The constructor qualifies the
 * path and keeps the caller's buffer size. open() builds a ReadContext: it first opens a native
 * reader with an encoded openFile request, then copies the configuration, statistics and read
 * settings from the core context. It derives the file length and the number of read buffers, and
 * wraps a JindoInputStream over the context. If the native open fails, the reader is closed before
 * the exception propagates.
 */
package com.aliyun.jindodata.call;

import com.aliyun.jindodata.api.spec.JdoErrors;
import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.protos.JdoOpenFileRequest;
import com.aliyun.jindodata.api.spec.protos.coder.JdoOpenFileRequestEncoder;
import com.aliyun.jindodata.common.FsStats;
import com.aliyun.jindodata.common.JindoInputStream;
import com.aliyun.jindodata.context.JindoCoreContext;
import com.aliyun.jindodata.context.ReadContext;
import com.aliyun.jindodata.impl.util.JdoExtraOptionsBuilder;
import com.aliyun.jindodata.impl.util.JindoUtils;
import com.aliyun.jindodata.jnative.JindoNativeReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.util.Progressable;

public class JindoOpenCall extends JindoApiCall {
    /**
     * The constructor sets only qualifiedPath and bufferSize; the remaining fields keep their
     * defaults.
     */
    protected Path qualifiedPath;
    protected FsPermission permission;
    protected boolean overwrite;
    protected int bufferSize;
    protected short replication;
    protected long blockSize;
    protected Progressable progress;

    public JindoOpenCall(JindoCoreContext coreContext, Path f, int bufferSize) {
        super(coreContext);
        this.bufferSize = bufferSize;
        this.qualifiedPath = qualifyPath(f);
    }

    public FSDataInputStream open() throws IOException {
        JindoInputStream inStream;
        inStream = new JindoInputStream(initReaderContext());
        return new FSDataInputStream(inStream);

    }


    private ReadContext initReaderContext() throws IOException {
        ReadContext readContext = new ReadContext();
        readContext.nativeReader = initNativeReader();
        readContext.coreContextRef = this.coreContext;
        readContext.path = qualifiedPath;
        readContext.conf = this.coreContext.conf;
        readContext.stats = this.coreContext.statistics;
        // The read context uses the core context's readBufferSize, while the caller's bufferSize
        // goes only into the open request.
        readContext.bufferSize = this.coreContext.readBufferSize;
        readContext.maxPositionBufferSize = this.coreContext.maxPositionBufferSize;
        readContext.lockFreePread = this.coreContext.lockFreePread;

        // fileSize comes from the opened reader, so the native open must succeed before the buffer
        // count can be computed.
        readContext.fileSize = readContext.nativeReader.getFileLength();
        int buffersNum = (int)(readContext.fileSize/readContext.bufferSize);
        // Ceiling division of fileSize by bufferSize, which must be positive. With fileSize 10 and
        // bufferSize 4, buffersNum is 2 and the remainder is 2, giving 3; with fileSize 8 it gives
        // 2; an empty file gives 0.
        readContext.totalBuffers = readContext.fileSize % readContext.bufferSize == 0 ? buffersNum : buffersNum+1;

        return readContext;
    }

    private JindoNativeReader initNativeReader() throws IOException {
        JdoOpenFileRequest request = new JdoOpenFileRequest();
        String requestPath = JindoUtils.getRequestPath(this.qualifiedPath);
        request.setPath(requestPath);
        request.setBufferSize(this.bufferSize);
        JdoExtraOptionsBuilder jdoExtraOptionsBuilder = this.coreContext.getExtraOptionsBuilder(this.qualifiedPath);
        request.setExtraOptionsList(jdoExtraOptionsBuilder.build());

        JindoNativeReader result = new JindoNativeReader();
        // The error flag lets the finally block close the native reader only when opening fails.
        // On success the reader is returned and then held by the ReadContext.
        boolean error = false;
       try {
           try(JdoOpenFileRequestEncoder encoder = new JdoOpenFileRequestEncoder(request)){
               ByteBuffer requestBuffer = encoder.encode().getEncodeBuffer();
               coreContext.nativeSystem.openFile(requestBuffer,result).get();
           }
       } catch (JdoException e) {
           error = true;
           // 4119: file not found
           if (e.getErrorCode() == JdoErrors.JDO_FILE_TYPE_IS_DIRECTORY_ERROR) {
               throw new FileNotFoundException(e.getErrorMsg());
           } else {
               throw new IOException(e);
           }
       }catch (Throwable e) {
           error = true;
           throw e;
       } finally {
           if(error){
               result.close();
           }
        }
        return result;
    }

    @Override
    protected void logStats() {
        FsStats.logStats("open", this.qualifiedPath, null, 0L, null, this.stopWatch.now(), "6.5.6-nextarch");
    }
}
