package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * Where the files of a catalog are stored.
 */
@Data
public class GetCatalogAccessInfoResponseBody {

    private GetCatalogAccessInfoResponseBodyAccessInfo accessInfo;

    @Data
    public static class GetCatalogAccessInfoResponseBodyAccessInfo {

        private String storageName;

        private String storageEndpoint;
    }
}
