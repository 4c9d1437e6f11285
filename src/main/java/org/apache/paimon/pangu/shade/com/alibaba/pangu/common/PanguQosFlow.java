/*
 * Enumerates QoS flow kinds with numeric codes; the int constructor argument is widened to the
 * long that getType returns.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public enum PanguQosFlow {
    PANGU_QOS_INVALID_FLOW(0),
    PANGU_QOS_DEFAULT_HIGH_PRIORITY_FLOW(2),
    PANGU_QOS_DEFAULT_LOW_PRIORITY_FLOW(3);

    private final long type;

    private PanguQosFlow(int type) {
        this.type = type;
    }

    public long getType() {
        return type;
    }
}
