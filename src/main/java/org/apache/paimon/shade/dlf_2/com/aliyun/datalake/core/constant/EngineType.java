package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant;

/**
 * Names supported compute engines in mixed case; name() returns them verbatim, for example
 * "EMRFlink".
 */
public enum EngineType {
    Hive,
    Spark,
    MaxCompute,
    Hologres,
    Trino,
    Presto,
    EMRFlink,
    VVPFlink,
    StarRocks,
    ServerlessStarRocks,
    ServerlessSpark,
    ServerlessHive,
}
