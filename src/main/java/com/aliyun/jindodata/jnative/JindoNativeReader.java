/*
 * Wraps a native reader that seeks, reports the file length and reads into ByteBuffers, either at
 * a given position or to fill the buffer.
 */
package com.aliyun.jindodata.jnative;

import java.io.IOException;
import java.nio.ByteBuffer;

public class JindoNativeReader extends NativeClass implements JniPackageHolder {

    private boolean closed = false;

    public native void seek(long pos) throws IOException;

    public native long getFileLength() throws IOException;

    /**
     * The closed flag, checked under the instance lock, makes repeated calls return early, so
     * destroy runs at most once.
     */
    public void close() {
        synchronized (this) {
            if (closed)
                return;
            this.destroy();
            closed = true;
        }
    }

    @Override
    protected native void destroy();

    public native int pread(ByteBuffer buf, long position) throws IOException;

    public native void readFully(ByteBuffer buf) throws IOException;

    public native int getBackendRequestCount();
}
