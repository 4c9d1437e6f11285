package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.Client;

/**
 * Table optimization calls (V2 endpoints only); nothing here makes them, so it holds only its client.
 */
public class OptimizeApi extends AbstractBaseApi {

    public OptimizeApi(Client client) {
        super(client);
    }
}
