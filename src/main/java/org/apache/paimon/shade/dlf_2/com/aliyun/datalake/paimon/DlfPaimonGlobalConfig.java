package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon;

import org.apache.hadoop.conf.Configuration;

/**
 * Process-wide settings of the DLF Paimon file IO, read from the configuration of the first
 * getOrCreate call.
 */
public class DlfPaimonGlobalConfig {

    public static final String PAIMON_FS_CACHE_ENABLED = "dlf.paimon.fs.cache.enabled";

    private static volatile DlfPaimonGlobalConfig instance;

    private final boolean paimonFsCacheEnabled;

    private DlfPaimonGlobalConfig(Configuration conf) {
        this.paimonFsCacheEnabled = conf.getBoolean(PAIMON_FS_CACHE_ENABLED, false);
    }

    public static DlfPaimonGlobalConfig getOrCreate(Configuration conf) {
        if (instance == null) {
            synchronized (DlfPaimonGlobalConfig.class) {
                if (instance == null) {
                    instance = new DlfPaimonGlobalConfig(conf);
                }
            }
        }
        return instance;
    }

    /**
     * Whether data files are reached through Hadoop's shared file system cache (default false:
     * each file IO keeps its own file systems).
     */
    public boolean getPaimonFsCacheEnabled() {
        return paimonFsCacheEnabled;
    }
}
