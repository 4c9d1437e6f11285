/*
 * Pools direct ByteBuffers and keeps a registry of JindoTimedBuffer wrappers that expire when
 * idle. With pooling on, getDirect and release(ByteBuffer) reuse buffers from queues keyed by
 * exact capacity; without it, they allocate and free each buffer. getTimedDirect and
 * registerBuffer add a wrapper to timedBuffers and make sure one daemon thread runs the
 * stale-buffer cleanup. That task invalidates wrappers that have been idle for staleTimeout ms,
 * drops entries whose wrapper was collected and shuts its thread down once the registry is empty.
 */
package com.aliyun.jindodata.api.spec.protos.fb;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JindoByteBufferPool {
    private static final Logger LOG = LoggerFactory.getLogger(JindoByteBufferPool.class);
    private boolean usePool;
    /**
     * The running task reads staleTimeout on each pass, but the schedule period is fixed when the
     * scheduler is created.
     */
    private long staleTimeout;
    
    // 调度器：负责过期 buffer 的清理
    ScheduledExecutorService scheduler = null;

    // 已登记的 TimedBuffer，按 UUID 以弱引用持有
    final ConcurrentHashMap<UUID, WeakReference<JindoTimedBuffer>> timedBuffers = new ConcurrentHashMap<>();

    private ScheduledFuture<?> cleanupTask;

    public JindoByteBufferPool(boolean usePool, long staleTimeout) {
        this.usePool = usePool;
        this.staleTimeout = staleTimeout;
    }

    public void setStaleTimeout(long staleTimeout) {
        this.staleTimeout = staleTimeout;
    }

    /**
     * 获取所有有效 Buffer 的总容量 (Bytes)
     */
    public long getValidTimedBuffersTotalSize() {
        // capacity() touches each buffer it counts, so calling this refreshes their lastAccess and
        // postpones their expiry.
        return timedBuffers.values().stream()
                .mapToLong(tbref -> {
                    JindoTimedBuffer tb = tbref.get();
                    if (tb == null) return 0L;
                    if (!tb.isValid()) return 0L;
                    return tb.capacity();
                })
                .sum();
    }

    public synchronized void setCleanupScheduleIfNecessary() {
        // A scheduler is built only when none exists or the empty-map check has shut the last one
        // down; otherwise the running task already covers new entries.
        if (this.scheduler == null || this.scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1, r -> {
                Thread t = new Thread(r, "stale-buffer-timer");
                t.setDaemon(true);
                return t;
            });

            if (this.cleanupTask != null) {
                this.cleanupTask.cancel(true);
            }
            LOG.debug("Setting cleanup scheduler at per {}ms", staleTimeout);
            // With staleTimeout at 0 or below, the scheduler is still created and is never shut
            // down, so later calls skip setup and no cleanup runs.
            if (this.staleTimeout <= 0) {
                // staleTimeout <= 0 means close this feature.
                return;
            }
            // --- 周期任务: 过期清理 (Cleanup) ---
            // 扫描弱引用，使过期 buffer 失效，并从 Map 中移除
            cleanupTask = scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    // One timestamp per pass. Example with a 1,800,000 ms timeout: a buffer idle
                    // for 600,000 ms is kept, while one idle for 2,000,000 ms is invalidated and
                    // removed.
                    long current = System.currentTimeMillis();
                    // 找出所有过期的Buffer
                    // 先收集ID，遍历结束后再统一从 Map 中移除
                    Set<UUID> dangling = new HashSet<>();

                    for (Map.Entry<UUID, WeakReference<JindoTimedBuffer>> jbuffer : timedBuffers.entrySet()) {
                        JindoTimedBuffer tb = jbuffer.getValue().get();

                        if (tb == null) {
                            // Buffer 已经被 GC 回收
                            dangling.add(jbuffer.getKey());
                            continue;
                        }
                        // Invalid entries stay in the map here; release(JindoTimedBuffer) removes
                        // them, or they go once the wrapper is collected.
                        if (!tb.isValid()) {
                            continue;
                        }
                        if (current - tb.getLastAccess() < staleTimeout) {
                            continue;
                        }

                        synchronized (tb) {
                            // 双重检查：在加锁期间可能被其他线程续期了 (LastAccess 更新了)
                            if (!tb.isValid() || current - tb.getLastAccess() < staleTimeout) {
                                continue;
                            }

                            // 确认过期，执行清理
                            LOG.debug("releasing stale buffer {}", tb.getUuid().toString());
                            // This only drops the wrapper's reference; the ByteBuffer is not put
                            // back into nativeBuffersBySize.
                            tb.invalidate();

                            dangling.add(jbuffer.getKey());
                        }
                    }

                    dangling.forEach(id -> {
                        WeakReference reference = timedBuffers.remove(id);
                    });

                    // Map 为空时关闭调度线程
                    // Same monitor as setCleanupScheduleIfNecessary, so a registration either
                    // keeps the map non-empty here or sees the shutdown and starts a new scheduler.
                    synchronized (JindoByteBufferPool.this) {
                        if (timedBuffers.isEmpty()) {
                            scheduler.shutdown();
                        }
                    }
                }
            }, staleTimeout, staleTimeout, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Reuse queues keyed by exact capacity, holding soft or weak references so the GC can still
     * reclaim idle pooled buffers.
     */
    final ConcurrentMap<Integer, Queue<Reference<ByteBuffer>>> nativeBuffersBySize =
            new ConcurrentHashMap<>();

    public ByteBuffer getDirect(int size) {
        if (!usePool) {
            return createDirectBuffer(size);
        }
        // Only an exact capacity match is reused; a missing queue, or one holding only cleared
        // references, falls back to a fresh allocation.
        Queue<Reference<ByteBuffer>> list = nativeBuffersBySize.get(size);
        if (list == null) {
            return createDirectBuffer(size);
        }
        ByteBuffer buffer = poll(list);
        return buffer != null ? buffer : createDirectBuffer(size);
    }

    public JindoTimedBuffer getTimedDirect(int size) {
        // The registry holds the wrapper only weakly, so the caller must keep a reference to it or
        // it is dropped on a later pass.
        JindoTimedBuffer tb = new JindoTimedBuffer(getDirect(size));
        timedBuffers.put(tb.getUuid(), new WeakReference<>(tb));
        setCleanupScheduleIfNecessary();
        return tb;
    }

    public void registerBuffer(JindoTimedBuffer tb) {
        timedBuffers.put(tb.getUuid(), new WeakReference<>(tb));
        setCleanupScheduleIfNecessary();
    }

    private ByteBuffer poll(Queue<Reference<ByteBuffer>> list) {
        Reference<ByteBuffer> ref;

        // References the GC has cleared are discarded during the search; clear() resets position
        // and limit but not the contents.
        while ((ref = list.poll()) != null) {
            ByteBuffer cached = ref.get();
            if (cached != null) {
                cached.clear();
                return cached;
            }
        }
        return null;
    }

    public void release(ByteBuffer buffer) {
        if (buffer == null) {
            return;
        }
        buffer.clear();

        if (!usePool) {
            BufferCleanUtil.cleanDirectBuffer(buffer);
            return;
        }

        int size = buffer.capacity();
        Queue<Reference<ByteBuffer>> list = nativeBuffersBySize.get(size);
        if (list == null) {
            list = new ConcurrentLinkedQueue<>();
            Queue<Reference<ByteBuffer>> prev = nativeBuffersBySize.putIfAbsent(size, list);
            if (prev != null) {
                list = prev;
            }
        }

        // Once a queue holds more than 1000 references, further released buffers of that capacity
        // are not queued and are left to the GC.
        if (list.size() > 1000) {
            // if list is too long, we can't add here
            return;
        }

        Reference<ByteBuffer> bufferRef;
        // Example: an 8192-byte buffer is held weakly and can go at the next GC, while a 384-byte
        // one is held softly until memory runs short.
        if (size > 4096) {
            // if buffer is too big, use WeakReference
            bufferRef = new WeakReference<>(buffer);
        } else {
            bufferRef = new SoftReference<>(buffer);
        }
        list.add(bufferRef);
    }

    public void release(JindoTimedBuffer buffer) {
        if (buffer == null) {
            return;
        }
        // This is the same monitor as the cleanup task's check, so a buffer either expires there
        // or is released here. A second release finds no inner buffer and only invalidates and
        // unregisters.
        synchronized(buffer) {
            ByteBuffer inner = buffer.getBuffer();
            if (inner != null) {
                release(inner);
            }
            buffer.invalidate();
        }
        timedBuffers.remove(buffer.getUuid());
    }

    private ByteBuffer createDirectBuffer(int size) {
        return ByteBuffer.allocateDirect(size);
    }
}
