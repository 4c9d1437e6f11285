package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

/**
 * Internal primitive 64-bit counter interface.
 */
public interface LongCounter {
    /**
     * Adds the given value to the current value.
     *
     * @param delta the value to add
     */
    void add(long delta);

    /**
     * Increments the current value by {@code 1}.
     */
    void increment();

    /**
     * Decrements the current value by {@code 1}.
     */
    void decrement();

    /**
     * Returns the current value.
     *
     * @return the current value
     */
    long value();
}
