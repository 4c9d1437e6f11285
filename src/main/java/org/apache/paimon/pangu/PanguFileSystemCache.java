/*
 * Keeps one PanguEnv, PanguFileSystem and DirectBufferPool per distinct combination of DfsOptions,
 * URI scheme and authority in a static map. On a miss, get() builds the environment through
 * getPanguEnv, opens the filesystem from it using the SDK mode, creates a buffer pool sized by the
 * options, logs the arguments and stores all three; later calls with equal keys reuse them.
 * getPanguEnv assembles one semicolon-separated flag string in a fixed order: predefined flags,
 * metric output prefixes, cluster flags from the path's netloc, the prefetch memory limit, and
 * user flags last. It then picks the log config file.
 */
package org.apache.paimon.pangu;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.paimon.annotation.VisibleForTesting;
import org.apache.paimon.fs.Path;
import org.apache.paimon.options.MemorySize;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguEnv;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguFileSystem;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.PanguPath;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguURL;
import org.apache.paimon.utils.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Pangu file system cache. */
public class PanguFileSystemCache {
    private static final Logger LOG = LoggerFactory.getLogger(PanguFileSystemCache.class);

    /**
     * Fixed flags that open every generated environment string; each ends with ';' so later
     * fragments can be appended directly.
     */
    @VisibleForTesting
    static final String PREDEFINED_FLAGS =
            "--pangu_common_TraceSampleMask=1;"
                    + "--pangu_common_TraceDumpLatencyThreshold=1000000;"
                    + "--pangu_common_TraceReportSlowWithJson=false;"
                    + "--pangu_common_TraceSampleRatio=100;"
                    + "--pangu_client2_EnableTraceSample=false;"
                    + "--pangu_client2_EnableTrace=false;"
                    + "--pangu_common_EnableFederation=false;"
                    + "--pangu_client2_FastDiskDefaultFlushRpcTimeoutInUs=15000000;"
                    + "--pangu_client2_SlowDiskDefaultFlushRpcTimeoutInUs=15000000;"
                    + "--pangu_client2_ChunkserverFastDiskDefaultRpcTimeoutInUs=3000000;"
                    + "--pangu_client2_WriteFastDiskTypeMinRpcTimeoutInUs=3000000;"
                    + "--pangu_client2_WriteFastDiskTypeMaxRpcTimeoutInUs=10000000;"
                    + "--pangu_client2_ReadFastDiskTypeMinRpcTimeoutInUs=3000000;"
                    + "--pangu_client2_ReadFastDiskTypeMaxRpcTimeoutInUs=10000000;"
                    + "--pangu_client2_iostrategy_backupread_SlowDiskDefaultStartInterval=5000000;"
                    + "--pangu_client_PrefetchThrottleIops=50000;"
                    + "--pangu_client_PrefetchThrottleBandwidth=5368709120;"
                    + "--pangu_client_ChunkSlowBackupReadStartAfterInUs=5000000;"
                    + "--pangu_client2_MetricFileSizeLimit=10485760;"
                    + "--pangu_lightsdk_client_enable_permanent_delete=true;";

    /**
     * Name handed to ApsaraLogConfig.generateConfigPath when the options give no usable log config
     * file.
     */
    @VisibleForTesting
    static final String DEFAULT_CONFIG_FILE = "apsara_paimon_log_conf.json";

    /**
     * Only this class touches the map and nothing removes entries, so a cached filesystem and pool
     * last as long as the class is loaded.
     */
    private static final Map<CacheKey, CacheValue> CACHE = new ConcurrentHashMap<>();

    /**
     * Get cached {@link CacheValue} for specified scheme, authority and {@link DfsOptions}, create
     * one if no available.
     */
    public static synchronized CacheValue get(Path path, DfsOptions options) throws IOException {
        // Scheme or authority may be null, since CacheKey compares them with Objects.equals.
        String scheme = path.toUri().getScheme();
        String authority = path.toUri().getAuthority();
        CacheKey key = new CacheKey(options, scheme, authority);
        // Lookup and insert happen under the class-wide lock, so concurrent callers with equal
        // keys get the same value and setup runs once per key.
        if (CACHE.containsKey(key)) {
            return CACHE.get(key);
        }

        PanguEnv env = getPanguEnv(path, options);

        // The SDK mode and the argc/argv produced by the environment decide how the filesystem
        // client starts.
        PanguFileSystem fs =
                PanguPath.getFileSystem(
                        path.toString(), options.sdkMode(), env.getArgc(), env.getArgv());

        DirectBufferPool directBufferPool = new DirectBufferPool(options.directBufferPoolSize());

        // log environment
        StringBuilder envBuilder = new StringBuilder();
        // Each argument goes on its own line in the log.
        for (String s : env.getArgv()) {
            envBuilder.append(s).append("\n");
        }
        LOG.info(
                "Initialize pangu filesystem with options: "
                        + options
                        + " and environment "
                        + envBuilder);

        CacheValue value = new CacheValue(env, fs, directBufferPool);
        CACHE.put(key, value);
        return value;
    }

    @VisibleForTesting
    static PanguEnv getPanguEnv(Path path, DfsOptions options) {
        // Whatever PanguEnv.getInstance returns is re-initialized with an empty map and
        // reconfigured on every cache miss.
        PanguEnv panguEnv = PanguEnv.getInstance();
        panguEnv.init(new HashMap<>());
        PanguURL.PanguLocator panguLocator = PanguURL.splitPath2(path.toString());

        // get internal configuration option with default value
        String userDefinedFlags = options.userDefinedFlags();
        StringBuilder configureFlags = new StringBuilder(PREDEFINED_FLAGS);

        // add op metric output prefixes under the log directory
        String panguLogDirectory = ApsaraLogConfig.getLogFileParentFromSystemProperty();
        // The log directory is used as a plain string prefix with no separator added: "/logs/"
        // yields "/logs/pangu_client_metric_".
        String opMetricConf =
                String.format(
                        "--pangu_client2_OpMetricOutputPrefix=%spangu_client_metric_;"
                                + "--pangu_client2_OpMetricSummarizedOutputPrefix=%spangu_client_metric_sum_;",
                        panguLogDirectory, panguLogDirectory);
        configureFlags.append(opMetricConf);

        // add nuwa cluster configuration
        String nuwaConfig =
                String.format(
                        "--nuwa_client_CentralizedCluster=%s;"
                                + "--nuwa_client_ConfigDirectory=/var/tmp/%s;",
                        panguLocator.getNetloc(), panguLocator.getNetloc());
        // Both cluster flags use the path's netloc, once as the cluster name and once under
        // /var/tmp as the config directory.
        configureFlags.append(nuwaConfig);

        // parseBytes turns a size text into bytes, so "64 mb" becomes 67108864, which is written
        // into the flag as a plain decimal.
        long memoryPrefetchLimit = MemorySize.parseBytes(options.memoryPrefetchLimit());
        String memoryPrefetchLimitConf =
                String.format("--pangu_client_PrefetchMemoryLimit=%d;", memoryPrefetchLimit);
        configureFlags.append(memoryPrefetchLimitConf);

        // User flags are appended verbatim after all generated ones with no separator added, so
        // several flags in this text need their own ';' between them; a blank value is skipped.
        if (!StringUtils.isNullOrWhitespaceOnly(userDefinedFlags)) {
            configureFlags.append(userDefinedFlags);
        }

        panguEnv.setEnv(configureFlags.toString());

        String configLogPath = options.logConfigFile();
        // Falls back to a generated default when the option is blank or names a file absent from
        // the local filesystem.
        if (StringUtils.isNullOrWhitespaceOnly(configLogPath)
                || !Files.exists(Paths.get(configLogPath))) {
            configLogPath = ApsaraLogConfig.generateConfigPath(DEFAULT_CONFIG_FILE);
        }
        panguEnv.setApsaraLogConfigPath(configLogPath);
        return panguEnv;
    }

    /**
     * Keys are equal when options, scheme and authority all compare equal, and hashCode hashes the
     * same three fields so equal keys find the same entry.
     */
    private static class CacheKey {
        private final DfsOptions options;
        private final String scheme;
        private final String authority;

        private CacheKey(DfsOptions options, String scheme, String authority) {
            this.options = options;
            this.scheme = scheme;
            this.authority = authority;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) o;
            return Objects.equals(options, cacheKey.options)
                    && Objects.equals(scheme, cacheKey.scheme)
                    && Objects.equals(authority, cacheKey.authority);
        }

        @Override
        public int hashCode() {
            return Objects.hash(options, scheme, authority);
        }
    }

    /** Cache value for pangu file system. */
    public static class CacheValue {

        private final PanguEnv env;
        private final PanguFileSystem fs;
        private final DirectBufferPool directBufferPool;

        /**
         * The constructor is private, so only get() creates values, and the three parts are
         * exposed through accessors with no setters.
         */
        private CacheValue(PanguEnv env, PanguFileSystem fs, DirectBufferPool directBufferPool) {
            this.env = env;
            this.fs = fs;
            this.directBufferPool = directBufferPool;
        }

        public PanguEnv env() {
            return env;
        }

        public PanguFileSystem fs() {
            return fs;
        }

        public DirectBufferPool directBufferPool() {
            return directBufferPool;
        }
    }
}
