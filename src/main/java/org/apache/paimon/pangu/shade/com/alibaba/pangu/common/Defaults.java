/*
 * Holds compile-time defaults for the client: timeouts, buffer and memory sizes, retry limits and
 * feature flags, one set for pangu and one for mpangu, plus URL scheme prefixes and trash
 * settings. Names ending in _US are microseconds, so 60_000_000L is 60 seconds and 50_000L is 50
 * milliseconds.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public class Defaults {

    public static final int ALIGN_DEFAULT = 2;
    public static final long PANGU_DEFAULT_TIMEOUT_IN_US = 60_000_000L; // 60s
    public static final long PANGU_MAX_BUFFER_SIZE = 128 * 1024L; // 128K
    public static final long PANGU_FAST_TIMEOUT_US = 50_000L; // 50ms
    public static final long PANGU_SLOW_TIMEOUT_US = 50_000_000L; // 50s
    public static final long PANGU_TIMEOUT_US = 5_000_000L; // 5s
    public static final long PANGU_FS_TIMEOUT_US = 50_000_000L; 
    public static final long PANGU_MAX_TIMEOUT_US = 50_000_000L; // 50s
    public static final long PANGU_RETRY_LIMIT = 3L;
    public static final long PANGU_MAX_READ_BUFFER_SIZE = 128 * 1024L; // 128K
    public static final long PANGU_MAX_WRITE_BUFFER_SIZE = 1024 * 1024L; // 1M

    public static final long PANGU_LIMIT_WRITE_BUFFER_SIZE = 4 * 1024 * 1024L;
    public static final long PANGU_LIMIT_READ_BUFFER_SIZE = 4 * 1024 * 1024L;
    /**
     * The product is evaluated left to right: 4 * 1024 * 1024 still fits in an int (4194304), and
     * only the final 1024L makes the arithmetic long, giving 4294967296. Moving the L onto a later
     * factor, or adding another int factor before it, would overflow.
     */
    public static final long PANGU_MEMORY_LIMIT_BUFFER_WRITE = 4 * 1024 * 1024 * 1024L; // 4G
    public static final long PANGU_MEMORY_LIMIT_PREFETCH = 1024 * 1024 * 1024L; // 1G
    public static final long PANGU_MAX_EC_WRITE_BUFFER_SIZE = -1L;
    public static final long PANGU_ORDER_READ_IO_SIZE = -1L;
    public static final boolean PANGU_ENABLE_BUFFER_WRITE = true;
    public static final boolean PANGU_ENABLE_CORE_MODE = true;
    public static final boolean PANGU_ENABLE_LIGHT_MODE = false;

    // MPANGU defaults
    public static final long MPANGU_RETRY_LIMIT = 3;
    public static final long MPANGU_READ_TIMEOUT_US = 50_000L; // 50ms
    public static final long MPANGU_MAX_READ_BUFFER_SIZE = 128 * 1024L; // 128K
    public static final long MPANGU_THREAD_ONGOING_LIMIT = 128L;
    public static final long MPANGU_PROBE_STEP = 128L;
    public static final long MPANGU_SERIAL_READ_BUFFER_LIMIT = 64 * 1024L; // 64K
    public static final long MPANGU_FS_TIMEOUT_US = 50_000_000L;
    public static final long MPANGU_SERIAL_READ_TIMEOUT_US = 5_000_000L; // 5s
    public static final long MPANGU_MAX_SERIAL_READ_TIMEOUT_US = 50_000_000L; // 50s
    public static final boolean MPANGU_READ_SKIP_TRASH = false;
    public static final boolean MPANGU_ENABLE_CORE_MODE = false;

    // url defaults
    public static final String PANGU_SCHEME = "pangu";
    public static final String PANGU_DFS_SCHEME ="dfs";
    public static final String PANGU_PREFIX = PANGU_SCHEME + "://";
    public static final String PANGU_DFS_PREFIX = PANGU_DFS_SCHEME + "://";
    public static final String LOCAL_FILE_PREFIX = "file://";

    // trash
    public static final String PANGU_TRASH_DIRNAME = "__trash__";
    /**
     * Evaluates to 3600.
     */
    public static final long TRASH_TIME_TAG_INTERVAL = 60 * 60L;

}
