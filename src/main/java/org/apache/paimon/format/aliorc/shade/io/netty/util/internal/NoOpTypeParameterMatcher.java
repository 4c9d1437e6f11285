/*
 * Matcher that accepts every message, including null, because match never inspects its argument.
 */
package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

/**
 * No-op {@link TypeParameterMatcher}
 */
public final class NoOpTypeParameterMatcher extends TypeParameterMatcher {
    @Override
    public boolean match(Object msg) {
        return true;
    }
}
