/*
 * Reads a file through a direct buffer that caches one window of file bytes. filePos is the file
 * offset of the first cached byte, bufBytes is how many bytes are cached, and readPos is the
 * caller's logical position. Reads copy from the window while readPos lies inside it; otherwise
 * they refill the window with a positional read starting at readPos. seek therefore only moves
 * readPos and costs no I/O until the next read. close releases the read options, the file and the
 * buffer.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.ByteBufferReadable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Limitable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base.Seekable;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.context.PanguPreadContext;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.options.PanguPreadOptions;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.ByteBufferPool;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.Cleanables;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.DirectBufferPool;
import org.apache.paimon.utils.Preconditions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PanguFileInputStream extends InputStream implements Seekable, ByteBufferReadable, Limitable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PanguFileInputStream.class);
    private final PanguFile file;
    private final int bufferSize;
    private ByteBuffer buffer;
    private int bufBytes;
    private long filePos;
    private long readPos;
    private boolean isFileOpen;
    private final String fileName;
    private final PanguPreadOptions panguPreadOptions;

    public PanguFileInputStream(PanguFile file, int bufferSize, PanguPreadOptions panguPreadOptions) {
        this(file, bufferSize, new DirectBufferPool(), panguPreadOptions);
    }

    public PanguFileInputStream(PanguFile file, int bufferSize, ByteBufferPool pool, PanguPreadOptions panguPreadOptions) {
        Preconditions.checkArgument(file != null, "panguFile not provided");
        Preconditions.checkArgument(bufferSize > 0, "bufferSize should be greater than 0");
        Preconditions.checkArgument(panguPreadOptions != null, "panguPreadOptions not provided");
        // Requires bufferSize below 4194304, so 4 MiB itself is rejected; together with the check
        // above, the accepted range is 1 to 4194303.
        Preconditions.checkElementIndex(bufferSize, 4 * 1024 * 1024, "PanguFileInputStream buffer size");

        this.file = file;
        this.bufferSize = bufferSize;
        isFileOpen = true;
        fileName = file.getPath();

        this.panguPreadOptions = panguPreadOptions;
    }

    @Override
    public synchronized int read(byte[] buf, int off, int len) throws IOException {
        if (buf == null) {
            throw new NullPointerException("empty b");
        }

        // The off + len < 0 test catches int overflow, as when off = 1 and len = Integer.MAX_VALUE
        // wrap to a negative sum.
        if (off < 0 || off > buf.length || len < 0 || off + len > buf.length || off + len < 0) {
            throw new IndexOutOfBoundsException("b.length: " + buf.length + ", offset: " + off + ", len: " + len);
        }

        if (len == 0) {
            return 0;
        }

        int total = 0; // total bytes have been read
        while (total < len) {
            int bytes;
            // With filePos 1000, bufBytes 4096 and readPos 1500, 3596 cached bytes are available.
            // Outside the window, a refill makes filePos equal readPos, so copying starts at
            // buffer index 0.
            if (readPos < (filePos + bufBytes) && readPos >= filePos) {
                bytes = (int) ((filePos + bufBytes) - readPos);
            } else {
                bytes = fillReadBuffer();
            }

            // Stops when a refill reads nothing; bytes already copied are still returned, and -1
            // is returned only when none were.
            if (bytes <= 0) {
                break;
            }

            if (total + bytes > len) {
                bytes = len - total;
            }

            ((Buffer) buffer).position((int) (readPos - filePos));
            // The position was set to readPos - filePos just before, because get copies from the
            // current position and an earlier read may have left it elsewhere.
            buffer.get(buf, off + total, bytes);
            total += bytes;
            readPos += bytes;
        }

        return total == 0 ? -1 : total;
    }

    @Override
    public synchronized int read() throws IOException {
        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", fileName));
        }
        // A refill that reads nothing leaves the old window in place, so the checks below decide
        // the result: readPos before the window is an error, and readPos at or past its end means
        // end of file.
        if (readPos >= filePos + bufBytes || readPos < filePos) {
            fillReadBuffer();
        }
        if (readPos < filePos) {
            throw new IOException(String.format("fail to seek and read %s from %d", fileName, readPos));
        } else if (readPos >= filePos + bufBytes) {
            return -1;
        } else {
            ((Buffer) buffer).position((int) (readPos - filePos));
            // Masking gives 0 to 255, so a stored 0xFF byte is not mistaken for the -1 end marker.
            int c = buffer.get() & 0xFF;
            readPos++;
            return c;
        }
    }
    private int fillReadBuffer() throws IOException {
        try {
            if (!isFileOpen) {
                throw new IOException(String.format("stream file %s is already closed", fileName));
            }

            if (buffer == null) {
                // Allocated once on the first refill and reused; it is cleared before each pread
                // so the read may fill the whole capacity.
                buffer = ByteBuffer.allocateDirect(bufferSize);
                buffer.order(ByteOrder.nativeOrder());
            }

            ((Buffer) buffer).clear();
            PanguPreadContext context = new PanguPreadContext();
            int bytes = file.pread(buffer, readPos, panguPreadOptions, context);

            if (bytes <= 0) {
                return -1;
            }

            ((Buffer) buffer).flip();

            // The window moves only after a read that returned bytes, and it then holds exactly
            // those bytes starting at the position read from.
            filePos = readPos;
            bufBytes = bytes;
            return bytes;
        } catch (InterruptedException ex) {
            // Interruption surfaces as the original InterruptedException, thrown unchecked rather
            // than wrapped in an IOException.
            throw sneakyThrow(ex);
        }
    }

    @Override
    public synchronized void seek(long offset) {
        if (offset < 0) {
            throw new IllegalArgumentException("seek to invalid position: " + offset);
        }

        // No bounds check against the file length and no I/O; the next read fetches from the new
        // position.
        readPos = offset;
    }

    @Override
    public synchronized long getPos() {
        return readPos;
    }

    @Override
    public synchronized void close() throws IOException {
        // Guarded so a second close does nothing; an interrupted file close is only logged, and
        // the stream is still marked closed.
        if (isFileOpen) {
            if (panguPreadOptions != null) {
                panguPreadOptions.destroy();
            }

            try {
                file.close();
            } catch (InterruptedException e) {
                LOGGER.error("close file failed: " + e);
            }
            isFileOpen = false;
            Cleanables.clean(buffer);
        }
    }

    @Override
    public int read(ByteBuffer bb) throws IOException {
        if (bb == null) {
            throw new IllegalArgumentException("ByteBuffer not provided");
        }

        if (!isFileOpen) {
            throw new IOException(String.format("stream file %s is already closed", fileName));
        }

        if (bb.remaining() == 0) {
            return 0;
        }

        int count;
        // A heap buffer is filled directly in its backing array, honoring arrayOffset, and its
        // position is advanced by the count. A direct buffer goes through a temporary array of
        // remaining() bytes.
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
        return count;
    }

    @Override
    public long length() {
        return file.getFileLength();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }
}
