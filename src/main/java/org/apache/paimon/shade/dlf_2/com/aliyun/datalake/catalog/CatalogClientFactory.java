package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog;

import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfContext;

public class CatalogClientFactory {

    /**
     * A client for the DLF service that the settings name; without a context one is made from the
     * settings.
     */
    public CatalogClient getCatalogClient(Properties properties, DlfContext dlfContext) {
        return new CatalogClient(properties, dlfContext == null ? new DlfContext(properties) : dlfContext);
    }
}
