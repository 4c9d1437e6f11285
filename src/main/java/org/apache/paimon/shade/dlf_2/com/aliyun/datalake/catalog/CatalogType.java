package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog;

/**
 * The kinds of DLF catalog, as the service names them.
 */
public enum CatalogType {
    PAIMON,
    HIVE
}
