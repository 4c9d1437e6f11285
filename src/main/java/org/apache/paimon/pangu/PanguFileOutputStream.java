/*
 * Appends bytes to a PanguFile through one lazily allocated native-order ByteBuffer of bufferSize
 * bytes. Every write path copies data into that buffer and hands it to append(), which checks that
 * the file length grew by exactly the bytes passed. With buffered write on, the buffer is appended
 * only when it fills or on flush, sync, flushThenAppend or close; otherwise it is appended after
 * each copy. All public operations synchronize on the stream and refuse use after close. close()
 * appends leftovers first, then destroys the three option objects, closes the file and returns the
 * buffer to the pool or cleans it.
 */
package org.apache.paimon.pangu;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFile;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.ByteBufferWritable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Positionable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Syncable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguAppendFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguFlushFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguSyncFileContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguAppendOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguFlushFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguSyncFileOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.ByteBufferPool;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.Cleanables;
import org.apache.paimon.utils.Preconditions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Output stream appending to a Pangu file, optionally buffering the written data. */
public class PanguFileOutputStream extends OutputStream
        implements Positionable, Syncable, ByteBufferWritable {
    private static final Logger LOGGER = LoggerFactory.getLogger(PanguFileOutputStream.class);
    private final PanguFile file;
    private final PanguAppendOptions panguAppendOptions;
    private final PanguFlushFileOptions panguFlushFileOptions;
    private final PanguSyncFileOptions panguSyncFileOptions;
    /**
     * Capacity of the buffer; the constructor keeps it between 1 and 4194303 inclusive.
     */
    private final int bufferSize;
    /**
     * Holds the unappended bytes from 0 up to position() while buffered write is on, and goes back
     * to null once close releases it.
     */
    private ByteBuffer buffer; // buffer will be lazily allocated
    /**
     * Set at construction and cleared by close; the write, flush and sync methods check it before
     * doing any work.
     */
    private boolean isFileOpen;
    /**
     * Captured once at construction so error and log messages can name the file.
     */
    private final String fileName;
    /**
     * When false, each chunk copied into the buffer is appended at once, so the buffer is empty
     * between calls.
     */
    private final boolean enableBufferedWrite;
    /**
     * May be null; allocateBuffer and releaseBuffer then use a direct allocation and
     * Cleanables.clean instead of the pool.
     */
    private final ByteBufferPool bufferPool;

    public PanguFileOutputStream(
            PanguFile file,
            PanguAppendOptions panguAppendOptions,
            PanguFlushFileOptions panguFlushFileOptions,
            PanguSyncFileOptions panguSyncFileOptions,
            ByteBufferPool bufferPool,
            int bufferSize,
            boolean bufferedWrite) {
        Preconditions.checkArgument(null != file, "panguFile not provided");
        Preconditions.checkArgument(
                null != panguAppendOptions, "panguAppendOptions not provided");
        Preconditions.checkArgument(
                null != panguFlushFileOptions, "panguFlushFileOptions not provided");
        Preconditions.checkArgument(
                null != panguSyncFileOptions, "panguSyncFileOptions not provided");
        Preconditions.checkArgument(bufferSize > 0, "bufferSize should be greater than 0");
        // checkElementIndex demands 0 <= bufferSize < 4194304, so exactly 4194304 is rejected
        // while 4194303 is accepted.
        Preconditions.checkElementIndex(bufferSize, 4194304, "PanguFileOutputStream buffer size");
        this.file = file;
        this.panguAppendOptions = panguAppendOptions;
        this.panguFlushFileOptions = panguFlushFileOptions;
        this.panguSyncFileOptions = panguSyncFileOptions;
        this.bufferPool = bufferPool;
        this.bufferSize = bufferSize;
        isFileOpen = true;
        fileName = file.getPath();
        enableBufferedWrite = bufferedWrite;
    }

    /**
     * Writes len bytes from the specified byte array starting at offset off to this stream.
     *
     * @param b the data.
     * @param off the start offset in the data.
     * @param len the number of bytes to write.
     * @throws IOException if an I/O error occurs. In particular, an IOException is thrown if the
     *     output stream has been closed.
     */
    @Override
    public synchronized void write(byte[] b, int off, int len) throws IOException {
        // validate the byte array param
        if (b == null) {
            throw new NullPointerException("empty b");
        }

        // check the validity of the off and len
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException(
                    "b.length: " + b.length + ", offset: " + off + ", len: " + len);
        }
        // A zero-length write returns before the open check, so it succeeds even on a closed
        // stream.
        if (0 == len) {
            return;
        }
        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", this.fileName));
        }

        // The first write allocates the buffer, and it stays allocated until close.
        if (this.buffer == null) {
            allocateBuffer();
            buffer.order(ByteOrder.nativeOrder());
        }

        int offset = off;
        int remains = len;
        // Each pass copies at most what still fits. With bufferSize 8 and an empty buffer, writing
        // 20 bytes in buffered mode appends 8, then 8, and keeps 4 in the buffer; in unbuffered
        // mode it appends 8, 8 and 4.
        while (remains > 0) {
            int size = Math.min(remains, buffer.remaining());
            buffer.put(b, offset, size);
            // flip sets the limit to the bytes copied so append sends exactly those, and clear
            // then reuses the buffer from position 0.
            if (!enableBufferedWrite || buffer.remaining() == 0) {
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
            throw new IOException(String.format("stream file %s is already closed", this.fileName));
        }
        if (bb.remaining() != 0) {
            // Draining bb moves its position to its limit, and the copy goes through the
            // byte-array path so the same buffering rules apply.
            byte[] bytes = new byte[bb.remaining()];
            bb.get(bytes);
            write(bytes, 0, bytes.length);
        }
    }

    @Override
    public synchronized void write(int b) throws IOException {
        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", this.fileName));
        }

        if (this.buffer == null) {
            allocateBuffer();
            buffer.order(ByteOrder.nativeOrder());
        }

        // Only the low 8 bits are kept, so 0x1FF writes 0xFF.
        byte[] bytes = new byte[] {(byte) (b & 0xff)};
        buffer.put(bytes, 0, bytes.length);
        if (!enableBufferedWrite || buffer.remaining() == 0) {
            ((Buffer) buffer).flip();
            append(buffer, buffer.limit());
            ((Buffer) buffer).clear();
        }
    }

    private void flushBufferedData() throws IOException {
        // Does nothing in unbuffered mode, before the first write, or when no bytes are pending,
        // because unbuffered writes never leave data in the buffer.
        if (enableBufferedWrite && buffer != null && buffer.position() != 0) {
            ((Buffer) buffer).flip();
            append(buffer, buffer.limit());
            ((Buffer) buffer).clear();
        }
    }

    /**
     * Paired with releaseBuffer, which hands the buffer back to the same source it came from.
     */
    private void allocateBuffer() {
        if (bufferPool == null) {
            buffer = ByteBuffer.allocateDirect(bufferSize);
        } else {
            buffer = bufferPool.getBuffer(true, bufferSize);
        }
    }

    private void releaseBuffer() {
        if (bufferPool == null) {
            Cleanables.clean(buffer);
        } else {
            bufferPool.putBuffer(buffer);
        }
        buffer = null;
    }

    /**
     * Reads the file length before and after the append and throws an IOException unless it grew
     * by exactly length bytes; an interrupted append is also wrapped in an IOException. For
     * example, appending 8 bytes to a 100-byte file must leave it at 108.
     */
    private synchronized void append(ByteBuffer buffer, int length) throws IOException {
        PanguAppendFileContext panguAppendFileContext = new PanguAppendFileContext();
        long fileLength = file.getFileLength();
        try {
            file.append(buffer, length, panguAppendOptions, panguAppendFileContext);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }

        int actualLen = (int) (file.getFileLength() - fileLength);
        if (actualLen != length) {
            String message =
                    String.format(
                            "write: %s failed, length: %d, actualLen: %d",
                            this.fileName, length, actualLen);
            LOGGER.error(message);
            throw new IOException(message);
        }
    }

    /**
     * Pending buffered bytes go out before the caller's buffer, so the file keeps the order in
     * which the data was written.
     */
    public synchronized void flushThenAppend(ByteBuffer buffer, int length) throws IOException {
        flushBufferedData();
        append(buffer, length);
    }

    /**
     * A sync operation flush the data to the underline storage and after which making sure the data
     * is persistent.
     *
     * @throws IOException If an I/O error occurs.
     */
    @Override
    public synchronized void sync() throws IOException {
        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", this.fileName));
        }

        // Pending buffered bytes are appended first so the sync covers them.
        flushBufferedData();

        PanguSyncFileContext panguSyncFileContext = new PanguSyncFileContext();
        try {
            file.sync(panguSyncFileOptions, panguSyncFileContext);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }

        // The length comes from the sync context and is only logged.
        long length = panguSyncFileContext.getFileLength();
        // record log, may be used for debug
        LOGGER.debug("sync file: {} length: {}", fileName, length);
    }

    /**
     * A flush operation flush the data to the file and thus making it visible to other normal file
     * read operations. However, data is not ensured to be persistent.
     */
    @Override
    public synchronized void flush() throws IOException {
        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", this.fileName));
        }

        // Appending pending bytes first makes them part of what this flush exposes to readers.
        flushBufferedData();
        PanguFlushFileContext panguFlushFileContext = new PanguFlushFileContext();
        try {
            file.flush(panguFlushFileOptions, panguFlushFileContext);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }

        long length = panguFlushFileContext.getFileLength();
        // record log, may be used for debug
        LOGGER.debug("flush file: {} length: {}", fileName, length);
    }

    /** Returns the file pointer of this stream. */
    @Override
    public synchronized long getPos() {
        // Bytes still in the buffer count toward the position: a 100-byte file with 4 buffered
        // bytes reports 104.
        int leftOverBufferedLength = null != buffer ? buffer.position() : 0;
        return file.getFileLength() + leftOverBufferedLength;
    }

    /** Closes this stream and releases any resources associated with the stream. */
    @Override
    public synchronized void close() throws IOException {
        // A second close does nothing because isFileOpen is already false.
        if (isFileOpen) {
            // Bytes still buffered are appended while the options are alive.
            IOException closeException = null;
            try {
                // A failed append of leftovers is kept and rethrown only after the file is closed
                // and the buffer released, so close still frees everything.
                flushBufferedData();
            } catch (IOException e) {
                closeException = e;
            }
            if (null != panguFlushFileOptions) {
                panguFlushFileOptions.destroy();
            }
            if (null != panguAppendOptions) {
                panguAppendOptions.destroy();
            }
            if (null != panguSyncFileOptions) {
                panguSyncFileOptions.destroy();
            }

            try {
                file.close();
            } catch (InterruptedException e) {
                // An interrupted close fails the call, and the stream is still marked closed with
                // its buffer released.
                LOGGER.error("close file failed: " + e);
                if (closeException == null) {
                    closeException = new IOException(e);
                }
            }
            // Marked closed even when the leftover append or the file close failed.
            isFileOpen = false;

            // release the buffer
            if (null != buffer) {
                // Returns the buffer to the pool or cleans the direct buffer, then sets the field
                // to null.
                releaseBuffer();
            }
            // The first error wins: a leftover-append failure takes precedence over an interrupted
            // close.
            if (closeException != null) {
                throw closeException;
            }
        }
    }
}
