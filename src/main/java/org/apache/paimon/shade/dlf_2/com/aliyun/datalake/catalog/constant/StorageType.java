package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.constant;

/**
 * Where a catalog keeps its files, as the service names it.
 */
public enum StorageType {
    DLS,
    OSS
}
