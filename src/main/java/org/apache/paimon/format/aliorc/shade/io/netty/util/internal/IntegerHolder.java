package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

/**
 * A mutable holder for a single {@code int} value.
 */
@Deprecated
public final class IntegerHolder {
    /**
     * Public and mutable, so callers read and write it directly without accessors.
     */
    public int value;
}
