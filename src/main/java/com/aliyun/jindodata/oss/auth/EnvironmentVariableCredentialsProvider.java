/*
 * Builds OSS credentials from the OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET and optional
 * OSS_SECURITY_TOKEN environment variables. The environment is read afresh on every getCredentials
 * call, so nothing is cached.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.CredentialInitializationException;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.google.common.base.Strings;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

public class EnvironmentVariableCredentialsProvider
        implements JindoCredentialsProvider {

    public static final String NAME
            = "com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider";

    @Override
    public JindoCloudCredentials getCredentials() {
        // Values are trimmed before the checks below, so surrounding spaces in the environment do
        // not end up in the credentials.
        String accessKeyId = StringUtils.trim(System.getenv("OSS_ACCESS_KEY_ID"));
        String accessKeySecret = StringUtils.trim(System.getenv("OSS_ACCESS_KEY_SECRET"));
        String securityToken = StringUtils.trim(System.getenv("OSS_SECURITY_TOKEN"));

        if (!Strings.isNullOrEmpty(accessKeyId)
                && !Strings.isNullOrEmpty(accessKeySecret)) {
            // An absent or empty token gives credentials built from the key pair alone; a
            // non-empty one is carried along as a security token.
            if (Strings.isNullOrEmpty(securityToken)) {
                return new JindoCloudCredentials(accessKeyId, accessKeySecret);
            } else {
                return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
            }
        }

        // Reached when the key ID or the secret is missing or empty; a token on its own never
        // produces credentials.
        throw new CredentialInitializationException(
                "Unable to load ALIYUN credentials from environment variables" +
                        " (OSS_ACCESS_KEY_ID) and (OSS_ACCESS_KEY_SECRET)");
    }

    /**
     * Nothing to reload, because each getCredentials call reads the environment again.
     */
    @Override
    public void refresh() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
