package org.apache.paimon.format.aliorc.shade.io.netty.util.internal.shaded.org.jctools.queues;

/**
 * This interface is provided to help in build instrumentation for queue implementations.
 * 
 */
public interface QueueProgressIndicators
{
    /**
     * This method has no concurrent visibility semantics. The producer count may be of by an unspecified number of
     * elements. The implications of this should be understood when using it for any purpose but instrumentation.
     * 
     * @return the total number of successful offer/add/put calls (calls that added a valid element)
     */
    public long currentProducerIndex();

    /**
     * This method has no concurrent visibility semantics. The consumer count may be of by an unspecified number of
     * elements. The implications of this should be understood when using it for any purpose but instrumentation.
     * 
     * @return the total number successful remove/poll calls (calls that removed a valid element)
     */
    public long currentConsumerIndex();
}
