package org.apache.paimon.format.aliorc.shade.io.netty.util.internal;

/**
 * A special {@link OutOfMemoryError} for failures to allocate more direct memory.
 */
public final class OutOfDirectMemoryError extends OutOfMemoryError  {

    private static final long serialVersionUID = 4228264016184011555L;

    /**
     * Package-private, so only code in this package can raise this error.
     */
    OutOfDirectMemoryError(String s) {
        super(s);
    }
}
