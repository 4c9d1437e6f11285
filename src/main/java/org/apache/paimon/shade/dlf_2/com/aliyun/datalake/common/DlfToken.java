package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Credentials shared by meta and data tokens: an access key pair, an optional security token and
 * expiration, the time they were fetched, and the identifier they were fetched for.
 */
public abstract class DlfToken implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("AccessKeyId")
    protected String accessKeyId;

    @JsonProperty("AccessKeySecret")
    protected String accessKeySecret;

    @JsonProperty("SecurityToken")
    protected String securityToken;

    @JsonProperty("Expiration")
    protected Date expiration;

    @JsonProperty("LastUpdated")
    protected Date lastUpdated;

    protected String identifier;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public Date getExpiration() {
        return expiration;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public String getIdentifier() {
        return identifier;
    }
}
