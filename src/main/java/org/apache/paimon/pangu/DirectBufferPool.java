/*
 * Recycles direct byte buffers for Pangu streams. getBuffer(true, n) returns a queued buffer of at
 * least n bytes or allocates a new one. putBuffer queues a buffer while fewer than sizeLimit are
 * held and frees its native memory otherwise. Queued buffers are held only weakly, so the
 * collector may reclaim them, and heap buffers are rejected in both directions.
 */
package org.apache.paimon.pangu;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.ByteBufferPool;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.io.Cleanables;

/** A bounded pool of direct {@link ByteBuffer}s held by weak references. */
public class DirectBufferPool implements ByteBufferPool {

    /**
     * Concurrent queue so several streams can share one pool; entries may already be cleared by
     * the collector.
     */
    private final Queue<WeakReference<ByteBuffer>> buffers = new ConcurrentLinkedQueue<WeakReference<ByteBuffer>>();
    private final int sizeLimit;

    public DirectBufferPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    private ByteBuffer getBuffer(int size) {
        WeakReference<ByteBuffer> ref;
        // Each polled entry leaves the queue: cleared ones are dropped, too-small ones are freed,
        // and the first one with at least size bytes is returned, possibly larger than requested.
        while ((ref = buffers.poll()) != null) {
            ByteBuffer b = ref.get();
            if (b != null) {
                if (b.capacity() < size) {
                    releaseBuffer(b);
                } else {
                    return b;
                }
            }
        }
        return ByteBuffer.allocateDirect(size);
    }

    public void returnBuffer(ByteBuffer buf) {
        if (buffers.size() < sizeLimit) {
            ((Buffer) buf).clear();
            buffers.add(new WeakReference<>(buf));
        } else {
            releaseBuffer(buf);
        }
    }

    int numberOfBuffers() {
        // Counts queued references, including any the collector has already cleared.
        return buffers.size();
    }

    @Override
    public ByteBuffer getBuffer(boolean direct, int length) {
        if (direct) {
            return getBuffer(length);
        }
        throw new IllegalArgumentException("not supported");
    }

    @Override
    public void putBuffer(ByteBuffer bb) {
        if (bb.isDirect()) {
            returnBuffer(bb);
        } else {
            throw new IllegalArgumentException("not supported");
        }
    }

    private void releaseBuffer(ByteBuffer buffer) {
        // The version property parses as a float, e.g. "1.8" gives 1.8 and uses Cleanables, while
        // "11" gives 11.0 and takes the Unsafe path.
        if (isJavaVersionAtLeast(9.0F)) {
            cleanAfterJDK9(buffer);
        } else {
            Cleanables.clean(buffer);
        }
    }

    private static final float JAVA_SPECIFICATION_VERSION
            = Float.parseFloat(System.getProperty("java.specification.version"));
    private static final float JDK9_VERSION = 9.0F;

    private static boolean isJavaVersionAtLeast(float requiredVersion) {
        return JAVA_SPECIFICATION_VERSION >= requiredVersion;
    }

    private void cleanAfterJDK9(ByteBuffer buffer) {
        try {
            // Since JDK 9, sun.misc.Unsafe exposes invokeCleaner for direct buffers.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Method cleanerMethod = unsafeClass.getMethod("invokeCleaner", ByteBuffer.class);
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            cleanerMethod.invoke(unsafeField.get(null), buffer);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
