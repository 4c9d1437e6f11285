package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog;

import java.io.Serializable;

/**
 * The storage that holds a catalog's files: its name (e.g. a bucket) and endpoint.
 */
public class CatalogAccessInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String storageName;
    private final String storageEndpoint;

    public CatalogAccessInfo(String storageName, String storageEndpoint) {
        this.storageName = storageName;
        this.storageEndpoint = storageEndpoint;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getStorageEndpoint() {
        return storageEndpoint;
    }
}
