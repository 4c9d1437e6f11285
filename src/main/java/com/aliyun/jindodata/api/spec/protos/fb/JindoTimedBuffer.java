/*
 * Wraps a direct ByteBuffer with its own copies of position, limit and capacity. The wrapper
 * therefore keeps its cursor after invalidate() drops the buffer, and rewrap() can apply that
 * cursor to a replacement of the same capacity. Each accessor calls touch(), and
 * JindoByteBufferPool's cleanup compares lastAccess with its timeout to decide when to invalidate.
 * The synchronized methods share the instance monitor with the pool's expiry and release code.
 */
package com.aliyun.jindodata.api.spec.protos.fb;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class JindoTimedBuffer {
    private final UUID uuid;
    private ByteBuffer buffer;
    private int position = 0;
    private int limit;
    private int capacity;
    private long lastAccess;

    /**
     * Starts invalid with capacity 0, so rewrap accepts only a zero-capacity buffer.
     */
    public JindoTimedBuffer() {
        this.uuid = UUID.randomUUID();
        this.buffer = null;
        this.position = 0;
        this.limit = 0;
        this.capacity = 0;
        this.lastAccess = System.currentTimeMillis();
    }
    public JindoTimedBuffer(ByteBuffer buffer) {
        this.uuid = UUID.randomUUID();
        this.buffer = buffer;
        // Snapshots the cursor at wrap time; a null buffer throws NullPointerException here.
        this.position = buffer.position();
        this.limit = buffer.limit();
        this.capacity = buffer.capacity();
        this.lastAccess = System.currentTimeMillis();
    }

    public UUID getUuid() {
        return uuid;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * If this buffer is valid to use.
     */
    public boolean isValid() {
        return buffer != null;
    }

    /**
     * Remove the link to byte buffer, which means that this buffer
     * is no longer valid any more.
     */
    public synchronized void invalidate() {
        buffer = null;
    }

    /**
     * reset the buffer to a new one with the same buffer capacity.
     */
    public synchronized void rewrap(final ByteBuffer newBuf) {
        // You can't change a buffer's size.
        if (newBuf.capacity() != capacity) {
            throw new IllegalArgumentException("Rewraping buffer with different spec.");
        }
        this.buffer = newBuf;
        // The limit is set before the position because ByteBuffer.position rejects a value above
        // the current limit; the recorded position never exceeds the recorded limit.
        this.buffer.limit(limit);
        this.buffer.position(position);
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public void touch() {
        lastAccess = System.currentTimeMillis();
    }

    public synchronized int remaining() {
        touch();
        int rem = limit - position;
        return rem > 0 ? rem : 0;
    }

    public int position() {
        touch();
        return position;
    }

    public synchronized JindoTimedBuffer position(int pos) {
        touch();
        // Checked against the recorded limit, so this also works while the wrapper is invalid; the
        // inner buffer is moved only if present.
        if (pos > limit || pos < 0) {
            throw new IllegalArgumentException();
        }
        position = pos;
        if (this.buffer != null) {
            this.buffer.position(pos);
        }
        return this;
    }

    public int limit() {
        touch();
        return limit;
    }

    public synchronized JindoTimedBuffer limit(int lim) {
        touch();
        if (lim > capacity || lim < 0) {
            throw new IllegalArgumentException();
        }
        limit = lim;
        // Example: position 100 followed by limit(50) leaves the position at 50, which matches how
        // ByteBuffer.limit moves its own position.
        position = position > limit ? limit : position;
        if (this.buffer != null) {
            this.buffer.limit(lim);
        }
        return this;
    }

    public int capacity() {
        touch();
        return capacity;
    }

    public synchronized byte get() {
        touch();
        if (buffer == null) {
            throw new NullPointerException("The underlying buffer is absent.");
        }
        byte b = buffer.get();
        // The position is re-read from the inner buffer after each read so the recorded cursor
        // stays in step; reading past the limit fails inside ByteBuffer.get.
        position = buffer.position();
        return b;
    }

    public synchronized JindoTimedBuffer get(byte[] dst, int offset, int length) {
        touch();
        if (buffer == null) {
            throw new NullPointerException("The underlying buffer is absent.");
        }
        buffer.get(dst, offset, length);
        position = this.buffer.position();
        return this;
    }
}
