package org.apache.paimon.pangu.shade.com.alibaba.pangu.util.concurrent;

import java.util.function.Supplier;

/** Creates its value on the first get, once, even when several threads ask at the same time. */
public class LazyHolder<T> {

    private final Supplier<T> supplier;
    private volatile T value;

    public LazyHolder(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    value = result = supplier.get();
                }
            }
        }
        return result;
    }
}
