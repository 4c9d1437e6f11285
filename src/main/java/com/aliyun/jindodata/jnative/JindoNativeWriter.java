/*
 * Wraps a native writer that accepts ByteBuffer data, flushes it and finalizes the file, either
 * plainly or with a reply decoded into JdoFinalizeFileReply. close() destroys the native side
 * once, and startPos is a caller-managed value kept on the Java side.
 */
package com.aliyun.jindodata.jnative;

import com.aliyun.jindodata.api.spec.JdoException;
import com.aliyun.jindodata.api.spec.JdoNativeResult;
import com.aliyun.jindodata.api.spec.protos.JdoFinalizeFileReply;
import com.aliyun.jindodata.api.spec.protos.coder.JdoFinalizeFileReplyDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoNativeWriter extends NativeClass implements JniPackageHolder {
    private boolean closed = false;

    /**
     * Stays -1 until setStartPos is called; nothing in this class reads it.
     */
    private long startPos = -1;

    public native void write(ByteBuffer data) throws IOException;

    public native void flush() throws IOException;

    public native void finalizeFile() throws IOException;

    protected native JdoNativeResult finalizeFileWithReply(boolean justComplete) throws IOException;

    /**
     * The decoder is closed by try-with-resources, and a JdoException from decoding is rethrown as
     * an IOException with it as the cause.
     */
    public JdoFinalizeFileReply finalizeFile(boolean justComplete) throws IOException {
        JdoNativeResult result = finalizeFileWithReply(justComplete);
        try (JdoFinalizeFileReplyDecoder replyDecoder = new JdoFinalizeFileReplyDecoder(result)) {
            return replyDecoder.decode();
        } catch (JdoException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected native void destroy();

    public void close() {
        synchronized (this) {
            if (closed)
                return;
            this.destroy();
            closed = true;
        }
    }

    /**
     * Reads the flag without taking the lock that close() uses.
     */
    public boolean isClose() {
        return closed;
    }

    public long getStartPos() {
        return startPos;
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }
}
