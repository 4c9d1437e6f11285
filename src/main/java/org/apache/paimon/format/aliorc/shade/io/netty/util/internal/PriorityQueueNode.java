package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

/**
 * All classes added to {@link PriorityQueue} must implement this interface.
 */
public interface PriorityQueueNode {
    /**
     * Index value of a node that is not in a {@link PriorityQueue}.
     */
    int INDEX_NOT_IN_QUEUE = -1;

    /**
     * Get the last value set by {@link #priorityQueueIndex(DefaultPriorityQueue, int)} for the {@code queue} argument.
     * @param queue The {@link DefaultPriorityQueue} which the return value corresponds to.
     * @return The last value set by {@link #priorityQueueIndex(DefaultPriorityQueue, int)} for the {@code queue}
     * argument.
     */
    int priorityQueueIndex(DefaultPriorityQueue<?> queue);

    /**
     * Set the value to be returned by future calls to {@link #priorityQueueIndex(DefaultPriorityQueue)} for the
     * {@code queue} argument.
     * @param queue The {@link DefaultPriorityQueue} which corresponds to the {@code i} parameter.
     * @param i The value to be returned by future calls to {@link #priorityQueueIndex(DefaultPriorityQueue)} for the
     * {@code queue} argument.
     */
    void priorityQueueIndex(DefaultPriorityQueue<?> queue, int i);
}
