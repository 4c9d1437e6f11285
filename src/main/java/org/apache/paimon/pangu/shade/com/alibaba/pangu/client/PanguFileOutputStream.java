/*
 * Writes a file by appending through a lazily allocated direct buffer. In buffered mode, bytes
 * collect until the buffer is full and are then appended in one call; otherwise every write
 * appends what it just placed in the buffer. Each append is checked by comparing the file length
 * before and after it. flush, sync and close first append any bytes still buffered. getPos adds
 * those pending bytes to the file length, so callers see the logical end of what they wrote.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.ByteBufferWritable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Positionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Syncable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguAppendFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguFlushFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguSyncFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguAppendOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguFlushFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguSyncFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.Cleanables;
import org.apache.paimon.utils.Preconditions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanguFileOutputStream extends OutputStream implements Positionable, Syncable, ByteBufferWritable {
    private static final Logger LOGGER = LoggerFactory.getLogger(PanguFileOutputStream.class);
    private final PanguFile file;
    private final PanguAppendOptions panguAppendOptions;
    private final PanguFlushFileOptions panguFlushFileOptions;
    private final PanguSyncFileOptions panguSyncFileOptions;
    private final int bufferSize;
    private ByteBuffer buffer;
    private boolean isFileOpen;
    private final String fileName;
    private final boolean enableBufferedWrite;

    public PanguFileOutputStream(PanguFile panguFile, PanguAppendOptions panguAppendOptions, PanguFlushFileOptions panguFlushFileOptions,
                                 PanguSyncFileOptions panguSyncFileOptions, int bufferSize, boolean enableBufferedWrite) {
        Preconditions.checkArgument(panguFile != null, "panguFile not provided");
        Preconditions.checkArgument(panguAppendOptions != null, "panguAppendOptions not provided");
        Preconditions.checkArgument(panguFlushFileOptions != null, "panguFlushFileOptions not provided");
        Preconditions.checkArgument(panguSyncFileOptions != null, "panguSyncFileOptions not provided");
        Preconditions.checkArgument(bufferSize > 0, "bufferSize should be greater than 0");
        // Same bound as on reads: bufferSize must be below 4194304, so valid sizes are 1 to
        // 4194303.
        Preconditions.checkElementIndex(bufferSize, 4 * 1024 * 1024, "PanguFileOutputStream buffer size");

        this.file = panguFile;
        this.panguAppendOptions = panguAppendOptions;
        this.panguFlushFileOptions = panguFlushFileOptions;
        this.panguSyncFileOptions = panguSyncFileOptions;
        this.bufferSize = bufferSize;
        isFileOpen = true;
        fileName = panguFile.getPath();

        this.enableBufferedWrite = enableBufferedWrite;
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) throws IOException {
        if (b == null) {
            throw new NullPointerException("empty b");
        }

        // The off + len < 0 test catches int overflow of the end index.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException("b.length: " + b.length + ", offset: " + off + ", len: " + len);
        }

        // Argument checks come before the closed check, so a zero-length write on a closed stream
        // returns quietly.
        if (len == 0) {
            return;
        }

        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", fileName));
        }

        if (buffer == null) {
            buffer = ByteBuffer.allocateDirect(bufferSize);
            buffer.order(ByteOrder.nativeOrder());
        }

        int offset = off;
        int remains = len;
        while (remains > 0) {
            // With a 4096-byte buffer holding 4000 bytes and len 200, 96 bytes fill the buffer and
            // are appended, then the other 104 stay buffered. With buffered writes off, each chunk
            // of at most bufferSize bytes is appended at once.
            int size = Math.min(remains, buffer.remaining());
            buffer.put(b, offset, size);

            // flip sets the limit to the filled size so append sends exactly those bytes; clear
            // then readies the buffer for refilling.
            if (!enableBufferedWrite || (buffer.remaining() == 0)) {
                ((Buffer) buffer).flip();
                append(buffer, buffer.limit());
                ((Buffer) buffer).clear();
            }

            offset += size;
            remains -= size;
        }
    }

    @Override
    public synchronized void write(ByteBuffer bb) throws IOException {
        if (bb == null) {
            throw new NullPointerException("ByteBuffer not provided");
        }

        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", fileName));
        }

        if (bb.remaining() != 0) {
            // Copying the caller's remaining bytes advances its position to its limit; the array
            // path then does the buffering.
            byte[] bytes = new byte[bb.remaining()];
            bb.get(bytes);
            write(bytes, 0, bytes.length);
        }
    }

    @Override
    public synchronized void write(int b) throws IOException {
        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", fileName));
        }

        if (buffer == null) {
            buffer = ByteBuffer.allocateDirect(bufferSize);
            buffer.order(ByteOrder.nativeOrder());
        }

        // Only the low 8 bits of b are written.
        byte[] bytes =  new byte[] {
                  (byte) (b & 0xff)
        };
        buffer.put(bytes, 0, bytes.length);

        if (!enableBufferedWrite || (buffer.remaining() == 0)) {
            ((Buffer) buffer).flip();
            append(buffer, buffer.limit());
            ((Buffer) buffer).clear();
        }
    }

    private void flushBufferedData() throws IOException {
        // Only buffered mode can hold leftover bytes, since unbuffered writes append and clear on
        // every call.
        if (enableBufferedWrite && buffer != null && buffer.position() != 0) {
            ((Buffer) buffer).flip();
            append(buffer, buffer.limit());
            ((Buffer) buffer).clear();
        }
    }

    private synchronized void append(ByteBuffer buffer, int length) throws IOException {
        try {
            PanguAppendFileContext panguAppendFileContext = new PanguAppendFileContext();
            // An append succeeds only if the file grew by exactly length bytes; a 4096-byte append
            // that leaves the file unchanged fails with "length: 4096, actualLen: 0".
            final long fileLength = file.getFileLength();
            file.append(buffer, length, panguAppendOptions, panguAppendFileContext);

            int actualLen = (int) (file.getFileLength() - fileLength);

            if (actualLen != length) {
                String message = String.format("write: %s failed, length: %d, actualLen: %d", fileName, length, actualLen);
                LOGGER.error(message);
                throw new IOException(message);
            }
        } catch (InterruptedException ex) {
            // An interruption is rethrown as the original InterruptedException, unchecked.
            throw sneakyThrow(ex);
        }
    }

    @Override
    public synchronized void sync() throws IOException {
        try {
            if (!isFileOpen) {
                throw new IOException(String.format("stream file %s is already closed", fileName));
            }

            // Buffered bytes are appended first so the sync covers everything written so far.
            flushBufferedData();

            PanguSyncFileContext panguSyncFileContext = new PanguSyncFileContext();
            file.sync(panguSyncFileOptions, panguSyncFileContext);

            // The length reported in the context is only logged at debug level.
            long length = panguSyncFileContext.getFileLength();
            LOGGER.debug("sync file: {} length: {}", fileName, length);

        } catch (InterruptedException ex) {
                throw sneakyThrow(ex);
        }
    }

    @Override
    public synchronized void flush() throws IOException {
        try {
            if (!isFileOpen) {
                throw new IOException(String.format("stream file %s is already closed", fileName));
            }

            // Same order as sync: pending bytes are appended before the file flush.
            flushBufferedData();

            PanguFlushFileContext panguFlushFileContext = new PanguFlushFileContext();
            file.flush(panguFlushFileOptions,panguFlushFileContext);

            long length = panguFlushFileContext.getFileLength();
            LOGGER.debug("flush file: {} length: {}", fileName, length);
        } catch (InterruptedException ex) {
            throw sneakyThrow(ex);
        }
    }

    @Override
    public synchronized long getPos() {
        // A file of 10000 bytes with 300 bytes still buffered reports 10300.
        int leftOverBufferedLength = buffer != null ? buffer.position() : 0;
        return file.getFileLength() + leftOverBufferedLength;
    }

    @Override
    public synchronized void close() throws IOException {
        if (isFileOpen) {
            try {
                // Bytes still buffered are appended while the options are alive.
                flushBufferedData();
            } finally {
                // The finally block runs even when the last append throws, so options are
                // destroyed and the file is closed before that exception propagates.
                if (panguFlushFileOptions != null) {
                    panguFlushFileOptions.destroy();
                }
                if (panguAppendOptions != null) {
                    panguAppendOptions.destroy();
                }
                if (panguSyncFileOptions != null) {
                    panguSyncFileOptions.destroy();
                }
                try {
                    file.close();
                } catch (InterruptedException e) {
                    // An interrupted close is only logged; the stream is still marked closed, so
                    // later writes, flush and sync throw IOException.
                    LOGGER.error("close file failed: " + e);
                }
                isFileOpen = false;
                Cleanables.clean(buffer);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the exception passes through unchanged; returning
        // RuntimeException lets call sites use throw.
        throw (T) thrown;
    }
}
