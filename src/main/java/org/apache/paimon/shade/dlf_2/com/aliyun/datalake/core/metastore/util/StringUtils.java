/*
 * Null-tolerant string checks: null counts as blank, and a null string or prefix never matches.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean startsWithIgnoreCase(String str, String prefix) {
        // regionMatches returns false when the prefix is longer than str.
        return str != null && prefix != null && str.regionMatches(true, 0, prefix, 0, prefix.length());
    }
}
