/*
 * Adapts PanguFileInputStream to Paimon's SeekableInputStream by forwarding each call unchanged.
 * Buffering, seek rules and end-of-file results are therefore those of the wrapped stream.
 */
package org.apache.paimon.pangu;

import java.io.IOException;

import org.apache.paimon.fs.SeekableInputStream;

/** Paimon's {@link SeekableInputStream} over a {@link PanguFileInputStream}. */
public class PanguDataInputStream extends SeekableInputStream {

    private final PanguFileInputStream in;

    public PanguDataInputStream(PanguFileInputStream in) {
        this.in = in;
    }

    @Override
    public void seek(long pos) throws IOException {
        // Only moves the logical position; the wrapped stream rereads on the next read if that
        // position leaves its buffer.
        in.seek(pos);
    }

    @Override
    public long getPos() throws IOException {
        return in.getPos();
    }

    @Override
    public int read() throws IOException {
        return in.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return in.read(b, off, len);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
