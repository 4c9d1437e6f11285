/*
 * Holds the credentials, endpoint and region for one inner client and turns them into an OpenAPI
 * Config. equals and hashCode cover the user name, key pair, security token, endpoint and region
 * but not the properties. Two configs built separately with the same six values therefore count as
 * equal.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core;

import java.util.Objects;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;

/**
 * Settings of one inner client: whose credentials it signs with and which endpoint and region it
 * calls. Equal settings share one client, so this is a cache key.
 */
public class DlfInnerConfig {

    private final Properties properties = new Properties();
    private String userName;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String regionId;

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Builds a new Config on each call; the user name is not copied into it, so the user name only
     * affects equality.
     */
    public Config buildOpenAPIConfig() {
        Config config = new Config();
        config.setAccessKeyId(accessKeyId);
        config.setAccessKeySecret(accessKeySecret);
        config.setSecurityToken(securityToken);
        config.setEndpoint(endpoint);
        config.setRegionId(regionId);
        return config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DlfInnerConfig)) {
            return false;
        }
        DlfInnerConfig that = (DlfInnerConfig) o;
        // Changing any one of these fields, such as a refreshed security token, makes the config
        // unequal to the previous one.
        return Objects.equals(userName, that.userName)
                && Objects.equals(accessKeyId, that.accessKeyId)
                && Objects.equals(accessKeySecret, that.accessKeySecret)
                && Objects.equals(securityToken, that.securityToken)
                && Objects.equals(endpoint, that.endpoint)
                && Objects.equals(regionId, that.regionId);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal configs get equal hashes.
        return Objects.hash(userName, accessKeyId, accessKeySecret, securityToken, endpoint, regionId);
    }
}
