package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;

/**
 * Function calls of a catalog; DLF Paimon catalogs make none, so it holds only its client.
 */
public class FunctionApi extends AbstractBaseApi {

    public FunctionApi(Client client) {
        super(client);
    }
}
