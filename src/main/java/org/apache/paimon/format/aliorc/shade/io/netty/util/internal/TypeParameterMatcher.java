package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

/**
 * Decides whether a message is of the type a handler accepts.
 */
public abstract class TypeParameterMatcher {

    public abstract boolean match(Object msg);
}
