package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant;

/**
 * Six modes: metastore only, DLF only, and four orderings of both, each marked SUCCESS or FAILURE.
 */
public enum ProxyMode {
    METASTORE_ONLY,
    METASTORE_DLF_FAILURE,
    METASTORE_DLF_SUCCESS,
    DLF_METASTORE_SUCCESS,
    DLF_METASTORE_FAILURE,
    DLF_ONLY,
}
