/*
 * Holds strong references to objects, for example JNA memory that native code is still using, so
 * the garbage collector cannot reclaim them while this guard is reachable. A caller keeps the
 * guard alive by calling keepAlive or close after the native work.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import java.io.Closeable;
import java.util.IdentityHashMap;

public final class GCProtection implements Closeable {

    /**
     * Keys are compared by identity, so distinct objects that are equal() are each held. Every
     * value is Boolean.TRUE.
     */
    private final IdentityHashMap<Object, Object> holder;

    public GCProtection(Object... objects) {
        this.holder = new IdentityHashMap<>();

        for (Object o : objects) {
            holder.put(o, Boolean.TRUE);
        }
    }

    public void put(Object object) {
        holder.put(object, Boolean.TRUE);
    }

    /**
     * Empty but synchronized: calling it forces this object to stay reachable up to that point,
     * and finalize synchronizes on the same monitor before it runs.
     */
    public synchronized void keepAlive() {
        // do nothing
    }

    // synchronizes with keepAlive() so the held objects stay reachable until close
    @Override
    protected void finalize() throws Throwable {
        synchronized (this) {

        }

        super.finalize();
    }

    /**
     * Only marks the end of the guarded region; the held references are not cleared.
     */
    @Override
    public void close() {
        keepAlive();
    }

}
