/*
 * Gives access to the DLF data token API, which always runs on a V2 SDK client. Instances come
 * from the static get, which caches up to 100 initialized clients, one per config.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core;

import com.google.common.cache.CacheBuilder;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.DataTokenApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;

public class DlfInnerTokenClient extends DlfInnerClient {
    private static final Cache cache = new Cache();

    private DataTokenApi dataTokenApi;

    @Override
    public void initClient(DlfInnerConfig config) throws Exception {
        super.initClient(config);
    }

    @Override
    public void initApi() {
        this.dataTokenApi = new DataTokenApi(clientV2);
    }

    /**
     * The argument is not used. The API is always built on a V2 client, whatever endpoint is
     * passed; for a V1 endpoint one is made here.
     */
    @Override
    public void initApi(String engineType) {
        // initClient stores config before it calls initApi, so the config is available here to
        // build the client.
        if (clientV2 == null) {
            clientV2 = new Client(config.buildOpenAPIConfig());
        }
        this.dataTokenApi = new DataTokenApi(clientV2);
    }

    public DataTokenApi getDataTokenApi() {
        return dataTokenApi;
    }

    public static DlfInnerTokenClient get(DlfInnerConfig config) throws Exception {
        return cache.get(config);
    }

    public static class Cache {
        com.google.common.cache.Cache<DlfInnerConfig, DlfInnerTokenClient> cache = CacheBuilder.newBuilder().maximumSize(100).build();
        /**
         * Same double-checked lookup as the auth client cache: a hit skips the lock, and a failed
         * initClient caches nothing.
         */
        public DlfInnerTokenClient get(DlfInnerConfig config) throws Exception {
            DlfInnerTokenClient dlfInnerClient = cache.getIfPresent(config);
            if (dlfInnerClient == null) {
                synchronized (this) {
                    dlfInnerClient = cache.getIfPresent(config);
                    if (dlfInnerClient == null) {
                        dlfInnerClient = new DlfInnerTokenClient();
                        dlfInnerClient.initClient(config);
                        cache.put(config, dlfInnerClient);
                    }
                }
            }

            return dlfInnerClient;
        }
    }

}
