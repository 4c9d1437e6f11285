/*
 * Maps native integer status codes to named errors with text descriptions; codes with no constant
 * collapse to PANGU_UNKNOWN.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

import java.util.StringJoiner;

public enum PanguErrno {

    PANGU_EOK(0, ""),
    PANGU_EPERM(1, "Operation not permitted"),
    PANGU_ENOENT(2, "No such file or directory"),
    PANGU_EIO(3, "I/O error"),
    PANGU_EAGAIN(4, "Try again"),
    PANGU_EACCES(5, "Permission denied"),
    PANGU_EBUSY(6, "Resource busy"),
    PANGU_EEXIST(7, "File exists"),
    PANGU_EISDIR(8, "Is a directory"),
    PANGU_EINVAL(9, "Invalid argument"),

    PANGU_ENOSP(10, "No space left on device"),
    PANGU_EROFS(11, "Read-only file system"),
    PANGU_EMLINK(12, "Too many links"),
    PANGU_ENOSYS(13, "Function not implemented"),
    PANGU_EBADF(14, "Bad file handle"),
    PANGU_ETIMEDOUT(15, "Timed out"),
    PANGU_EALREADY(16, "Operation already in progress"),
    PANGU_EDQUOT(17, "Quota exceeded"),
    PANGU_EBADFD(18, "File handle in bad state"),
    PANGU_EFAULT(19, "Bad address"),

    PANGU_ENOMNT(20, "File system not mounted"),
    PANGU_EBADDT(1024, "Bad data"),

    // extra code for pangu
    PANGU_UNKNOWN(9999, "unknown");

    private final int errno;
    private final String errInfo;

    /**
     * Overloads the enum's built-in valueOf(String) with a linear search by numeric code; for
     * example 15 gives PANGU_ETIMEDOUT.
     */
    public static PanguErrno valueOf(int errno) {
        for (PanguErrno panguErrno : PanguErrno.values()) {
            if (errno == panguErrno.getErrno()) {
                return panguErrno;
            }
        }

        // Any code without a constant, such as 42, falls back here, as does 9999 by direct match.
        return PANGU_UNKNOWN;
    }

    PanguErrno(int errno, String errInfo) {
        this.errno = errno;
        this.errInfo = errInfo;
    }

    public int getErrno() {
        return errno;
    }

    public String getErrInfo() {
        return errInfo;
    }

    /**
     * Compares raw codes, so callers can test native return values without building an enum.
     */
    public static boolean ok(int errno) {
        return PANGU_EOK.getErrno() == errno;
    }

    public static boolean exist(int errno) {
        return PANGU_EEXIST.getErrno() == errno;
    }

    public static boolean noexist(int errno) {
        return PANGU_ENOENT.getErrno() == errno;
    }

    @Override
    public String toString() {
        return new StringJoiner(", ", getClass().getSimpleName() + "[", "]")
                .add("errInfo = " + errInfo)
                .add("errno = " + errno)
                .toString();
    }

}
