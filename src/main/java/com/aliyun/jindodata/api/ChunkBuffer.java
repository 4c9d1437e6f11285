/*
 * Wraps a ByteBuffer as a chunk that callers fill and drain through bounded byte-array copies or
 * whole-buffer transfers with other SmartBuffers. Reads and writes share one position, so a caller
 * writes, calls flipBuffer to make the written bytes readable, then reads. The alone flag decides
 * whether release detaches the buffer. Swap exchanges underlying buffers with another wrapper.
 */
package com.aliyun.jindodata.api;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public class ChunkBuffer extends SmartBuffer {
    /**
     * When false, release returns null and leaves the buffer attached to this chunk.
     */
    private boolean isAlone;

    public ChunkBuffer(ByteBuffer buffer, boolean isAlone) {
        super(buffer);
        this.isAlone = isAlone;
    }

    public ChunkBuffer(ByteBuffer buffer) {
        this(buffer, true);
    }

    void setAlone(boolean isAlone) {
        this.isAlone = isAlone;
    }

    boolean isAlone() {
        return this.isAlone;
    }

    @Override
    public ByteBuffer release() {
        if (isAlone)
            return super.release();
        else
            return null;
    }

    public int write(byte[] src) throws IOException {
        return write(src, 0, src.length);
    }

    /**
     * Copies at most the remaining room, so a short count means the chunk is full. For example, 10
     * bytes remaining and len 16 writes 10 and returns 10. A full buffer or a len of 0 returns 0
     * without touching it.
     */
    public int write(byte[] src, int off, int len) throws IOException {
        int remaining = buffer().remaining();
        int nWrite = Math.min(remaining, len);
        if (nWrite > 0) {
            buffer().put(src, off, nWrite);
        }
        return nWrite;
    }

    public int read(byte[] dst, int off, int len) throws IOException {
        int remaining = buffer().remaining();
        int nRead = Math.min(remaining, len);
        if (nRead > 0) {
            buffer().get(dst, off, nRead);
        }
        return nRead;
    }

    /**
     * Drains everything between position and limit into a new array, which leaves position at
     * limit.
     */
    public byte[] bufferedData() throws IOException {
        int remaining = buffer().remaining();
        byte[] data = new byte[remaining];
        read(data, 0, remaining);
        return data;
    }

    /**
     * The count is taken before put, because put moves this position to limit. Put throws
     * BufferOverflowException if dst has less room than this chunk has bytes.
     */
    public int read(SmartBuffer dst) throws IOException {
        int nRead = buffer().remaining();
        dst.buffer().put(buffer());
        return nRead;
    }

    public int write(SmartBuffer src) throws IOException {
        int nWritten = src.buffer().remaining();
        buffer().put(src.buffer());
        return nWritten;
    }

    /**
     * Only the ByteBuffer references move; positions and limits travel with their buffers.
     */
    public void swap(ChunkBuffer other) throws IOException {
        ByteBuffer tmp = other.buffer();
        other.setBuffer(this.buffer());
        this.setBuffer(tmp);
    }

    public void swap(SmartBuffer other) throws IOException {
        ByteBuffer tmp = other.buffer();
        other.setBuffer(this.buffer());
        this.setBuffer(tmp);
    }

    /**
     * Unlike ByteBuffer.flip, the readable range starts at the mark if one is set, otherwise at 0.
     * For example, mark 4 and position 10 give position 4 and limit 10.
     */
    public void flipBuffer() {
        buffer().limit(buffer().position());
        try {
            buffer().reset();
        } catch (InvalidMarkException e) {
            buffer().position(0);
        }
    }
}
