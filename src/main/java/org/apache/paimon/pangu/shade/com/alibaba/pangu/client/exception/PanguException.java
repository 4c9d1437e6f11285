/*
 * Carries the PanguErrno classification alongside the message, and extends IOException so native
 * failures can be caught as ordinary I/O errors.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception;

import java.io.IOException;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;

public final class PanguException extends IOException {

    private final PanguErrno panguErrno;

    public PanguException(PanguErrno panguErrno, String message) {
        super(message);
        this.panguErrno = panguErrno;
    }

    /**
     * Uses the errno's own description as the message, so no path or raw code is included.
     */
    public PanguException(PanguErrno panguErrno) {
        this(panguErrno, panguErrno.getErrInfo());
    }

    /**
     * Defaults to PANGU_UNKNOWN so getPanguErrno never returns null for this constructor.
     */
    public PanguException() {
        this(PanguErrno.PANGU_UNKNOWN, "unknown pangu exception");
    }

    public PanguErrno getPanguErrno() {
        return panguErrno;
    }

}
