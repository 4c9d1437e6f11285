/*
 * Turns native integer status codes into exceptions: wrap passes a successful code (zero,
 * PANGU_EOK) back unchanged and sends any other code to forge, which maps it to a PanguErrno and
 * throws a PanguException. The exception's message comes from errorInfo.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;

public class ExceptionUtils {

    public static int wrap(int errno) throws PanguException {
        // Same as the two-argument form, but the message carries no path suffix.
        return wrap(errno, null);
    }

    public static int wrap(int errno, String path) throws PanguException {
        // The returned value is always the success code, so callers can ignore it and rely on the
        // exception for failures.
        if (!PanguErrno.ok(errno)) {
            forge(errno, path);
        }

        return errno;
    }

    /**
     * Never returns normally; the generic return type lets a caller write "return forge(...)" in a
     * method of any return type.
     */
    public static <T> T forge(int errno, String path) throws PanguException {
        final PanguErrno panguErrno = PanguErrno.valueOf(errno);
        throw new PanguException(panguErrno, errorInfo(panguErrno, errno, path));
    }

    /**
     * Builds "NAME, info" and adds ": path" when a path is given; for example errno 2 with path
     * "/a" gives "PANGU_ENOENT, No such file or directory: /a".
     */
    public static String errorInfo(final PanguErrno panguErrno, int errno,
                                   String path) {
        String message = panguErrno.name();
        // Unmapped codes all share PANGU_UNKNOWN, so the raw number is appended to keep it
        // visible; errno 42 gives "PANGU_UNKNOWN_42, unknown".
        if (PanguErrno.PANGU_UNKNOWN.equals(panguErrno)) {
            message += "_" + errno;
        }

        message += ", " + panguErrno.getErrInfo();

        if (path != null) {
            message += ": " + path;
        }

        return message;
    }

}
