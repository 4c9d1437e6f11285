/*
 * Immutable access key pair with an optional security token. The constructor throws
 * InvalidCredentialsException when the key id or the secret is null or empty.
 */
package com.aliyun.jindodata.auth;

public class JindoCloudCredentials {

    private final String accessKeyId;
    private final String secretAccessKey;
    private final String securityToken;

    public JindoCloudCredentials(String accessKeyId,
                                 String secretAccessKey) {
        // No security token, so useSecurityToken() returns false.
        this(accessKeyId, secretAccessKey, null);
    }

    public JindoCloudCredentials(String accessKeyId,
                                 String secretAccessKey,
                                 String securityToken) {
        if (accessKeyId == null || accessKeyId.equals("")) {
            throw new InvalidCredentialsException("Access key id should not be null or empty.");
        }

        if (secretAccessKey == null || secretAccessKey.equals("")) {
            throw new InvalidCredentialsException("Secret access key should not be null or empty.");
        }

        this.accessKeyId = accessKeyId;
        this.secretAccessKey = secretAccessKey;
        // The token is not checked, so an empty string is stored and counts as present.
        this.securityToken = securityToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return secretAccessKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    /**
     * True for any non-null token, including an empty one.
     */
    public boolean useSecurityToken() {
        return securityToken != null;
    }

}
