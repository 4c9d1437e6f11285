/*
 * Adapts PanguFileOutputStream to Paimon's PositionOutputStream, forwarding writes, flush and
 * position unchanged, and adds a close that takes effect at most once.
 */
package org.apache.paimon.pangu;

import java.io.IOException;

import org.apache.paimon.fs.PositionOutputStream;

/** Paimon's {@link PositionOutputStream} over a {@link PanguFileOutputStream}. */
public class PanguDataOutputStream extends PositionOutputStream {

    private final PanguFileOutputStream out;
    private boolean closed;

    public PanguDataOutputStream(PanguFileOutputStream out) {
        this.out = out;
    }

    @Override
    public long getPos() throws IOException {
        return out.getPos();
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        // Passes the whole array as a range, so all three write forms reach the wrapped stream the
        // same way.
        out.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    /** Flushes first, so the buffered bytes reach the file before it is closed. */
    @Override
    public void close() throws IOException {
        if (!closed) {
            try {
                out.flush();
            } finally {
                // Set in finally so that a failing flush still marks the stream closed and still
                // closes the wrapped stream; a second call then does nothing.
                closed = true;
                out.close();
            }
        }
    }
}
