package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;

public class DataLakeUtil {

    /**
     * The exception to throw for a failure with the given cause: a DLF API error is kept as it is,
     * so callers can still read its result code; anything else is the new exception with the cause
     * attached.
     */
    public static Exception throwException(Exception exception, Exception cause) {
        if (cause instanceof org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.DataLakeAPIException) {
            return cause;
        }
        if (exception.getCause() == null && cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    /**
     * Page tokens travel as strings: null becomes "", which is also what the last page returns.
     */
    public static String wrapperNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * A missing name pattern matches every name.
     */
    public static String wrapperPatternString(String pattern) {
        return StringUtils.isBlank(pattern) ? ".*" : pattern;
    }
}
