/*
 * Holds one ByteBuffer that subclasses can replace and callers can detach with release, after
 * which buffer returns null. The stream helpers use the backing array directly, so they need an
 * array-backed buffer.
 */
package com.aliyun.jindodata.api;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class SmartBuffer {
    private ByteBuffer buffer;

    public SmartBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer release() {
        ByteBuffer tmp = this.buffer;
        this.buffer = null;
        return tmp;
    }

    public ByteBuffer buffer() {
        return this.buffer;
    }

    /**
     * Returns the whole backing array itself, not a copy, regardless of position and limit.
     */
    public byte[] asArrayBuffer() {
        if (buffer.hasArray())
            return buffer.array();
        throw new IllegalStateException("buffer isn't array backed");
    }

    /**
     * Writes the first remaining bytes counted from array index 0, not from position. For example,
     * position 3 and limit 8 write array bytes 0 through 4.
     */
    public void storeInto(OutputStream outputStream) throws IOException {
        int remaining = buffer().remaining();
        SmartBuffer.write(
                Arrays.copyOfRange(buffer().array(), 0, remaining),
                outputStream);
    }

    public static void write(byte[] data, OutputStream output)
            throws IOException {
        if (data != null)
            output.write(data);
    }

    /**
     * Fills the backing array from its start, ignoring position and limit. An EOFException from
     * ApiUtils.readFully is swallowed, so a stream that ends early returns normally.
     */
    public void readFrom(InputStream inputStream) throws IOException {
        try {
            ApiUtils.readFully(inputStream, buffer().array());
        } catch (EOFException eof) {}
    }

    protected void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
