package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfResource;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerResource;

public class DlfResourceUtil {

    /**
     * The named resource of an inner resource: its catalog uuid is the catalog instance id. Null
     * gives null.
     */
    public static DlfResource fromInnerResource(DlfInnerResource dlfInnerResource) {
        if (dlfInnerResource == null) {
            return null;
        }
        return DlfResource.builder()
                .catalogInstanceId(dlfInnerResource.getCatalogUuid())
                .databaseName(dlfInnerResource.getDatabaseName())
                .tableName(dlfInnerResource.getTableName())
                .build();
    }
}
