/*
 * Allocates and returns direct buffers through a per-thread JindoByteBufferPool and adapts this to
 * the FlatBuffers builder's buffer factory. Requested capacities are rounded up to a multiple of
 * 128 bytes before they reach the pool, so the pool's queues, keyed by exact capacity, serve
 * nearby sizes. The release paths ignore null and heap buffers and pass direct buffers to the
 * calling thread's pool.
 */
package com.aliyun.jindodata.api.spec.protos.fb;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class JindoBufferFactory {
    private static boolean usePool = false;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, used as the idle limit for timed buffers.
     */
    private static long staleTimeout = 30 * 60 * 1000L;

    public static void setUsePool(boolean usePoolFromConf) {
        usePool = usePoolFromConf;
    }

    public static void setStaleTimeout(long staleTimeoutFromConf) {
        staleTimeout = staleTimeoutFromConf;
    }

    /**
     * usePool and staleTimeout are read once, when a thread first uses its pool, so the setters do
     * not change a pool that already exists. A buffer returned on another thread goes into that
     * thread's pool.
     */
    private static final ThreadLocal<JindoByteBufferPool> threadLocalPool = ThreadLocal.withInitial(
            () -> new JindoByteBufferPool(usePool, staleTimeout)
    );
    private static int defaultBufferSize = 128;

    public static JindoByteBufferPool getPool() {
        return threadLocalPool.get();
    }

    public static ByteBuffer allocateBuffer(int capacity) {
        // Example: 300 bytes gives 2 full blocks with 44 left over, so 3 blocks and a 384-byte
        // buffer; 256 stays 256, and 0 asks the pool for 0.
        int buffersNum = capacity / defaultBufferSize;
        buffersNum += capacity % defaultBufferSize > 0 ? 1 : 0;
        int bigSize = defaultBufferSize * buffersNum;
        ByteBuffer directBuffer = threadLocalPool.get().getDirect(bigSize);
        return directBuffer;
    }

    public static JindoTimedBuffer allocateTimedBuffer(int capacity) {
        int buffersNum = capacity / defaultBufferSize;
        buffersNum += capacity % defaultBufferSize > 0 ? 1 : 0;
        int bigSize = defaultBufferSize * buffersNum;
        JindoTimedBuffer timedBuffer = threadLocalPool.get().getTimedDirect(bigSize);
        return timedBuffer;
    }

    public static void registerBuffer(JindoTimedBuffer tb) {
        threadLocalPool.get().registerBuffer(tb);
    }

    public static void returnBuffer(ByteBuffer bb) {
        if (bb != null && bb.isDirect()) {
            threadLocalPool.get().release(bb);
        }
    }

    public static void returnBuffer(Object obj) {
        if (obj != null && obj instanceof ByteBuffer) {
            ByteBuffer bb = (ByteBuffer) obj;
            if (bb.isDirect()) {
                threadLocalPool.get().release(bb);
            }
        }
    }

    public static void returnBuffer(JindoTimedBuffer tb) {
        if (tb == null) {
            return;
        }
        threadLocalPool.get().release(tb);
    }

    public static class FlatBufferFactory extends FlatBufferBuilder.ByteBufferFactory {
        @Override
        public ByteBuffer newByteBuffer(int capacity) {
            // The pool hands out buffers in the default big-endian order, so little-endian order
            // is set here as the FlatBuffers format requires.
            return allocateBuffer(capacity).order(ByteOrder.LITTLE_ENDIAN);
        }

        @Override
        public void releaseByteBuffer(ByteBuffer bb) {
            returnBuffer(bb);
        }
    }
}
