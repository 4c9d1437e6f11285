package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

/**
 * The queue that a {@link PriorityQueueNode} keeps its index for. Nothing here creates one, so it
 * declares no members of its own.
 */
public final class DefaultPriorityQueue<T extends PriorityQueueNode> {
}
