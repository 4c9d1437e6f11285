/*
 * Supplies DLF cloud credentials by reading the process environment on each getCredentials call,
 * so nothing is cached and refresh has nothing to do. The access key id and secret are both
 * required, and the session token is added only when it is present.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.CredentialInitializationException;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.google.common.base.Strings;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

public class EnvironmentVariableCredentialsProvider
        implements JindoCredentialsProvider {

    public static final String NAME =
            "com.aliyun.jindodata.dlf.auth.EnvironmentVariableCredentialsProvider";

    public EnvironmentVariableCredentialsProvider() {
    }

    @Override
    public void refresh() {
        // credentials are read from the environment on every call
    }

    @Override
    public JindoCloudCredentials getCredentials() {
        // Values are trimmed first, so a variable that holds only whitespace counts as empty
        // below.
        String accessKeyId = StringUtils.trim(System.getenv("DLF_ACCESS_KEY_ID"));
        String accessKeySecret = StringUtils.trim(System.getenv("DLF_ACCESS_KEY_SECRET"));
        String sessionToken = StringUtils.trim(System.getenv("DLF_SECURITY_TOKEN"));

        if (!Strings.isNullOrEmpty(accessKeyId) && !Strings.isNullOrEmpty(accessKeySecret)) {
            // With the id and secret set but DLF_SECURITY_TOKEN unset or blank, the two-argument
            // key-pair credentials are built.
            return Strings.isNullOrEmpty(sessionToken) ?
                    new JindoCloudCredentials(accessKeyId, accessKeySecret) :
                    new JindoCloudCredentials(accessKeyId, accessKeySecret, sessionToken);
        } else {
            // Reached when either the id or the secret is missing or empty; a token on its own is
            // not enough.
            throw new CredentialInitializationException(
                    "Unable to load ALIYUN credentials from environment variables" +
                            " (DLF_ACCESS_KEY_ID) and (DLF_ACCESS_KEY_SECRET)");
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
