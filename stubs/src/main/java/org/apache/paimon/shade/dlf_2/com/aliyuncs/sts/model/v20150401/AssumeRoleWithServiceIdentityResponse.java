/*
 * Carries only the temporary credentials, fixed through constructors, unlike the SDK's reply,
 * which is built empty and filled through setters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyuncs.sts.model.v20150401;

import org.apache.paimon.shade.dlf_2.com.aliyuncs.AcsResponse;

/**
 * Stand-in for the SDK's AssumeRoleWithServiceIdentity reply of the security token service
 * (stubs/, see README).
 */
public class AssumeRoleWithServiceIdentityResponse extends AcsResponse {
    private final Credentials credentials;

    public AssumeRoleWithServiceIdentityResponse(Credentials credentials) {
        this.credentials = credentials;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    /** Temporary credentials; Expiration is ISO-8601 UTC. */
    public static class Credentials {
        private final String accessKeyId;
        private final String accessKeySecret;
        private final String securityToken;
        private final String expiration;

        public Credentials(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.expiration = expiration;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getExpiration() {
            return expiration;
        }
    }
}
