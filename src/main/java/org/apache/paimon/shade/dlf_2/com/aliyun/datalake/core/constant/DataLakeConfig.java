package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant;

public class DataLakeConfig {

    /**
     * How a V1 client gets its access keys (dlf.catalog.akMode): given in the settings, from the
     * instance's role, or from the STS files named by an environment variable.
     */
    public enum AKMode {
        MANUAL,
        EMR_AUTO,
        STS_ENV
    }
}
