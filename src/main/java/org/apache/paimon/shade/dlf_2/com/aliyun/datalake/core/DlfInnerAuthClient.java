/*
 * Holds the permission APIs (role, permission check, ACL and filter) on top of the SDK client
 * built by DlfInnerClient. Instances come from the static get, which caches one initialized client
 * per config. initClient calls back into initApi, which chooses the V2 or V1 API set by endpoint.
 * V2 is used when no endpoint is given, when the endpoint starts with "dlfnext", or when it equals
 * the gateway host name. Otherwise V1 is used, which has no filter API.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core;

import com.google.common.cache.CacheBuilder;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.AclApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.AclApiV1;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.AclApiV2;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.CheckPermissionApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.CheckPermissionApiV1;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.CheckPermissionApiV2;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.FilterApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.RoleApi;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.RoleApiV1;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.RoleApiV2;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.metastore.util.StringUtils;

public class DlfInnerAuthClient extends DlfInnerClient {
    /**
     * Shared by all callers in the process; it holds at most 100 clients.
     */
    private static final Cache cache = new Cache();
    private boolean isV2 = true;
    private RoleApi roleApi;
    private CheckPermissionApi checkPermissionApi;
    private AclApi aclApi;
    private FilterApi filterApi;

    private final static String NATIVE_CATALOG_TYPE = "NATIVE";

    @Override
    public void initClient(DlfInnerConfig config) throws Exception {
        super.initClient(config);
    }

    @Override
    public void initApi() throws Exception {
        initApiV2();
    }

    @Override
    public void initApi(String endpoint) throws Exception {
        // This must match the test in DlfInnerClient.initClient that chose which SDK client was
        // built, because each branch wraps only that client.
        if (StringUtils.startsWithIgnoreCase(endpoint, "dlfnext")
                || "catalog-gateway.example".equalsIgnoreCase(endpoint)) {
            initApiV2();
        } else {
            initApiV1();
        }
    }

    /**
     * This leaves filterApi unset, so getFilterApi returns null for V1 endpoints.
     */
    private void initApiV1() throws Exception {
        isV2 = false;
        this.checkPermissionApi = new CheckPermissionApiV1(clientV1);
        this.aclApi = new AclApiV1(clientV1);
        this.roleApi = new RoleApiV1(clientV1);
    }

    /**
     * Also used by initApi() when the config has no endpoint; initClient built clientV2 in that
     * case.
     */
    public void initApiV2() throws Exception {
        this.roleApi = new RoleApiV2(clientV2);
        this.checkPermissionApi = new CheckPermissionApiV2(clientV2);
        this.aclApi = new AclApiV2(clientV2);
        this.filterApi = new FilterApi(clientV2);
    }

    public CheckPermissionApi getCheckPermissionApi() throws Exception{
        return checkPermissionApi;
    }

    public AclApi getAclApi() throws Exception {
        return aclApi;
    }

    public RoleApi getRoleApi() {
        return roleApi;
    }

    public FilterApi getFilterApi() {
        return filterApi;
    }


    public static DlfInnerAuthClient get(DlfInnerConfig config) throws Exception {
        return cache.get(config);
    }

    public static class Cache {
        /**
         * Size-bounded: beyond 100 configs the cache evicts entries, and a later get for an
         * evicted config builds and initializes a new client.
         */
        com.google.common.cache.Cache<DlfInnerConfig, DlfInnerAuthClient> cache = CacheBuilder.newBuilder().maximumSize(100).build();
        /**
         * Double-checked lookup: a hit skips the lock, and the second lookup under the lock stops
         * two threads from both building a client for one config. If initClient throws, nothing is
         * put in the cache, so the next call tries again.
         */
        public DlfInnerAuthClient get(DlfInnerConfig config) throws Exception {
            DlfInnerAuthClient dlfInnerClient = cache.getIfPresent(config);
            if (dlfInnerClient == null) {
                synchronized (this) {
                    dlfInnerClient = cache.getIfPresent(config);
                    if (dlfInnerClient == null) {
                        dlfInnerClient = new DlfInnerAuthClient();
                        dlfInnerClient.initClient(config);
                        cache.put(config, dlfInnerClient);
                    }
                }
            }

            return dlfInnerClient;
        }
    }

}
