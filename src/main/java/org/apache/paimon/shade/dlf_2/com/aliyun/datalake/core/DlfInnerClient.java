/*
 * Base for the DLF clients. initClient stores the config, builds either the V1 or the V2 SDK
 * client from it, then calls the subclass's initApi to wrap that client. Only one of the two
 * clients is set, so subclass APIs must use the one the endpoint chose.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;

public abstract class DlfInnerClient {
    protected DlfInnerConfig config;
    protected Client clientV2;
    protected org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client clientV1;

    void initClient(DlfInnerConfig config) throws Exception {
        try {
            this.config = config;

            config.getProperty("dlf.catalog.engine.type");
            String endpoint = config.getEndpoint();
            // Same endpoint rule as the subclasses' initApi(String); without an endpoint the V2
            // client is made, which is the one initApi() builds on.
            if (endpoint != null && !StringUtils.startsWithIgnoreCase(endpoint, "dlfnext")
                    && !"catalog-gateway.example".equalsIgnoreCase(endpoint)) {
                this.clientV1 = new org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.Client(config.buildOpenAPIConfig());
            } else {
                this.clientV2 = new Client(config.buildOpenAPIConfig());
            }
            if (endpoint == null) {
                initApi();
            } else {
                initApi(endpoint);
            }
        } catch (Exception e) {
            // Any failure, including one inside initApi, is rethrown as a checked Exception that
            // keeps the cause.
            throw new Exception("Initialize DlfMetaStoreClient failed: " + e.getMessage(), e);
        }
    }

    abstract void initApi() throws Exception;

    abstract void initApi(String endpoint) throws Exception;

}
