/*
 * Both classes lack the SDK's build method, getters and setters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/**
 * Stand-in for the SDK reply body of GetCatalogAccessInfo (API 2024-07-05; stubs/, see README).
 */
public class GetCatalogAccessInfoResponseBody extends ResultBody {
    @NameInMap("AccessInfo")
    public GetCatalogAccessInfoResponseBodyAccessInfo accessInfo;

    public static class GetCatalogAccessInfoResponseBodyAccessInfo extends TeaModel {
        @NameInMap("StorageName")
        public String storageName;

        @NameInMap("StorageEndpoint")
        public String storageEndpoint;
    }
}
