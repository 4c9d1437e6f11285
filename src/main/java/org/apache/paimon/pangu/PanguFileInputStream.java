/*
 * Reads a Pangu file through one reusable direct buffer that holds the bytes [filePos, filePos +
 * bufBytes), while readPos tracks the caller's logical position. seek only moves readPos. A later
 * read is served from the buffer when readPos lies inside that window; otherwise fillReadBuffer
 * issues a positional read at readPos that replaces the window. The buffer is borrowed from the
 * pool or allocated lazily, and is given back on close or, when releaseBufferAfterBatchRead is
 * set, after each array read.
 */
package org.apache.paimon.pangu;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFile;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.ByteBufferReadable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Limitable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Seekable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguPreadContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguPreadOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.ByteBufferPool;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.Cleanables;
import org.apache.paimon.utils.Preconditions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Buffered, seekable input stream over a {@link PanguFile}. */
public class PanguFileInputStream extends InputStream implements Seekable, ByteBufferReadable, Limitable {

    /**
     * Logs under the shaded client's input stream class instead of this one.
     */
    private static final Logger LOGGER =
            LoggerFactory.getLogger(
                    org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFileInputStream.class);

    private final PanguFile file;

    private final int bufferSize;

    /**
     * Null until the first fill, and again after each release.
     */
    private ByteBuffer buffer;

    /**
     * Number of valid bytes in the buffer, counted from filePos.
     */
    private int bufBytes;

    /**
     * File offset of the buffer's first byte.
     */
    private long filePos;

    /**
     * Offset of the next byte to return; after a seek it may lie outside the buffered window.
     */
    private long readPos;

    private boolean isFileOpen;

    private final String fileName;

    private final ByteBufferPool bufferPool;

    private final boolean releaseBufferAfterBatchRead;

    private final PanguPreadOptions panguPreadOptions;

    public PanguFileInputStream(PanguFile file, int bufferSize, PanguPreadOptions panguPreadOptions) {
        // Without a pool, the buffer is allocated directly and freed with Cleanables.
        this(file, bufferSize, null, false, panguPreadOptions);
    }

    public PanguFileInputStream(
            PanguFile file, int bufferSize, ByteBufferPool pool, PanguPreadOptions panguPreadOptions) {
        this(file, bufferSize, pool, false, panguPreadOptions);
    }

    public PanguFileInputStream(
            PanguFile file,
            int bufferSize,
            ByteBufferPool pool,
            boolean releaseBufferAfterBatchRead,
            PanguPreadOptions panguPreadOptions) {
        Preconditions.checkArgument(file != null, "panguFile not provided");
        Preconditions.checkArgument(bufferSize > 0, "bufferSize should be greater than 0");
        Preconditions.checkArgument(panguPreadOptions != null, "panguPreadOptions not provided");

        this.file = file;
        this.bufferSize = bufferSize;

        // Requires 0 <= bufferSize < 4 MiB, so 1 MiB passes while 4,194,304 itself is rejected.
        Preconditions.checkElementIndex(
                bufferSize, 4 * 1024 * 1024, "PanguFileInputStream buffer size");

        this.isFileOpen = true;
        this.fileName = file.getPath();
        this.bufferPool = pool;
        this.releaseBufferAfterBatchRead = releaseBufferAfterBatchRead;
        this.panguPreadOptions = panguPreadOptions;
    }


    @Override
    public synchronized int read(byte[] buf, int off, int len) throws IOException {
        if (buf == null) {
            throw new NullPointerException("empty b");
        } else if (off < 0 || off > buf.length || len < 0 || off + len > buf.length || off + len < 0) {
            throw new IndexOutOfBoundsException("b.length: " + buf.length + ", offset: " + off + ", len: " + len);
        } else if (len == 0) {
            return 0;
        } else {
            int bytes;
            int total;
            // The update readPos += bytes runs only after a copy; a break at end of data skips it.
            for (total = 0; total < len; readPos += (long) bytes) {
                // Serve from the buffered window [filePos, filePos + bufBytes) when possible.
                if (this.buffer != null && readPos < filePos + (long) bufBytes && readPos >= filePos) {
                    // Bytes left in the window, e.g. filePos 100, bufBytes 50 and readPos 120 give
                    // 30.
                    bytes = (int) (filePos + (long) bufBytes - readPos);
                } else {
                    bytes = fillReadBuffer();
                }

                // A fill that found no data means end of file; bytes already copied are still
                // returned.
                if (bytes <= 0) {
                    break;
                }

                if (total + bytes > len) {
                    // Clamped to the room left in buf, e.g. with 30 buffered bytes and 10 still
                    // wanted, 10 are copied.
                    bytes = len - total;
                }

                ((Buffer) buffer).position((int) (readPos - filePos));
                this.buffer.get(buf, off + total, bytes);
                total += bytes;
            }

            // Dropping the buffer here makes the next read issue a fresh pread, even at the
            // adjacent position.
            if (releaseBufferAfterBatchRead) {
                releaseBuffer();
            }

            // -1 only when nothing was copied, meaning readPos was at or past the end of data.
            return total == 0 ? -1 : total;
        }
    }

    @Override
    public synchronized int read() throws IOException {
        if (this.buffer == null || readPos >= filePos + (long) bufBytes || readPos < filePos) {
            fillReadBuffer();
        }

        // Reached when a backward seek meets a fill that returned no data, since a failed fill
        // leaves the old window ahead of readPos.
        if (readPos < filePos) {
            throw new IOException(String.format("fail to seek and read %s from %d", fileName, readPos));
        } else if (readPos >= filePos + (long) bufBytes) {
            return -1;
        } else {
            ((Buffer) buffer).position((int) (readPos - filePos));
            int c = this.buffer.get() & 255;
            ++readPos;
            return c;
        }
    }

    private int fillReadBuffer() throws IOException {
        // The closed check also stops a new buffer from being allocated after close released the
        // old one.
        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", fileName));
        } else {
            if (buffer == null) {
                allocateBuffer();
                buffer.order(ByteOrder.nativeOrder());
            }

            ((Buffer) buffer).clear();

            int bytes;
            PanguPreadContext context = new PanguPreadContext();
            try {
                // pread fills from position 0 up to the limit that clear set to full capacity,
                // which may exceed bufferSize when the pool hands out a larger buffer.
                bytes = file.pread(this.buffer, readPos, panguPreadOptions, context);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // flip makes the new bytes readable from position 0, and readPos becomes the window
            // start; zero or fewer bytes leave the old window untouched and report -1.
            if (bytes > 0) {
                ((Buffer) this.buffer).flip();
                filePos = readPos;
                bufBytes = bytes;
            } else {
                bytes = -1;
            }

            return bytes;
        }
    }

    private void allocateBuffer() {
        if (bufferPool == null) {
            buffer = ByteBuffer.allocateDirect(bufferSize);

        } else {
            buffer = bufferPool.getBuffer(true, bufferSize);
        }
    }

    synchronized void releaseBuffer() {
        // A second call does nothing, because the field is nulled after the buffer goes back to
        // the pool or is freed.
        if (buffer != null) {

            if (bufferPool == null) {
                Cleanables.clean(buffer);
            } else {
                bufferPool.putBuffer(buffer);
            }

            buffer = null;
        }
    }

    @Override
    public synchronized void seek(long offset) {
        // No I/O here: offsets past the end are accepted and the next read returns -1.
        if (offset < 0L) {
            throw new IllegalArgumentException("seek to invalid position: " + offset);
        } else {
            readPos = offset;
        }
    }

    @Override
    public synchronized long getPos() {
        return this.readPos;
    }

    @Override
    public synchronized void close() throws IOException {
        // isFileOpen makes a repeated close do nothing.
        if (this.isFileOpen) {
            if (panguPreadOptions != null) {
                panguPreadOptions.destroy();
            }
            try {
                this.file.close();
            } catch (InterruptedException e) {
                LOGGER.error("close file failed: " + e);
            }
            this.isFileOpen = false;
            if (this.buffer != null) {
                releaseBuffer();
            }
        }
    }

    @Override
    public int read(ByteBuffer bb) throws IOException {
        int count = 0;
        if (bb == null) {
            throw new IllegalArgumentException("ByteBuffer not provided");
        } else if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", fileName));
        } else if (bb.remaining() == 0) {
            return 0;
        } else {
            // A heap buffer is filled in place through its backing array at arrayOffset +
            // position; a direct one goes through a temporary array. Either way, position advances
            // by the count.
            if (bb.hasArray()) {
                byte[] buffer = bb.array();
                count = read(buffer, bb.arrayOffset() + bb.position(), bb.remaining());
                if (count > 0) {
                    ((Buffer) bb).position(bb.position() + count);
                }
            } else {
                byte[] buffer = new byte[bb.remaining()];
                count = read(buffer, 0, buffer.length);
                if (count > 0) {
                    bb.put(buffer, 0, count);
                }
            }
            // Returns -1 at end of file and leaves bb unchanged.
            return count;
        }
    }

    @Override
    public long length() {
        // Queried from the file handle on every call.
        return file.getFileLength();
    }
}
