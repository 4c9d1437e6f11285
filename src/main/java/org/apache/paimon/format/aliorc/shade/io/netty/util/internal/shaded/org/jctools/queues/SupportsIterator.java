package org.apache.paimon.format.aliorc.shade.io.netty.util.internal.shaded.org.jctools.queues;

/**
 * This is a tagging interface for queues which better support iteration, specifically while the consumer is progressing
 * iteration is expected to continue WITHOUT duplication and WITHOUT missing elements (which were present at the time
 * iteration began). For iterators to respect these requirements the queue type should provide weakly consistent
 * iteration.
 * 
 */
public interface SupportsIterator
{
}
