package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

import java.util.Queue;

/**
 * A priority queue. Elements are also required to be of type
 * {@link PriorityQueueNode} for the purpose of maintaining the index in the priority queue.
 */
public interface PriorityQueue<T> extends Queue<T> {

    /**
     * Same as {@link #remove(Object)} but typed using generics.
     */
    boolean removeTyped(T node);

    /**
     * Same as {@link #contains(Object)} but typed using generics.
     */
    boolean containsTyped(T node);

    /**
     * Notify the queue that the priority for {@code node} has changed. The queue will adjust to ensure the priority
     * queue properties are maintained.
     * @param node An object which has previously been added to the queue.
     */
    void priorityChanged(T node);

    /**
     * Clear the queue without verifying that data structures are consistent.
     */
    void clearIgnoringIndexes();
}
