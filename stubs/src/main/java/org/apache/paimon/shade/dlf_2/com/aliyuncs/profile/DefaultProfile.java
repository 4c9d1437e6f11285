package org.apache.paimon.shade.dlf_2.com.aliyuncs.profile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SDK's caller profile and endpoint registry (stubs/, see README). Endpoints are
 * registered per region and product; a client finds its product's endpoint through its profile's
 * region.
 */
public class DefaultProfile implements IClientProfile {
    private static final Map<String, String> ENDPOINTS = new ConcurrentHashMap<>();

    private final String regionId;
    private final String accessKeyId;
    private final String accessKeySecret;

    private DefaultProfile(String regionId, String accessKeyId, String accessKeySecret) {
        this.regionId = regionId;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public static DefaultProfile getProfile(String regionId, String accessKeyId, String accessKeySecret) {
        return new DefaultProfile(regionId, accessKeyId, accessKeySecret);
    }

    public static void addEndpoint(String regionId, String product, String endpoint) {
        ENDPOINTS.put(regionId + "/" + product, endpoint);
    }

    /** The endpoint registered for the product in the region, or null. */
    public static String getEndpoint(String regionId, String product) {
        return ENDPOINTS.get(regionId + "/" + product);
    }

    @Override
    public String getRegionId() {
        return regionId;
    }

    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }

    @Override
    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
