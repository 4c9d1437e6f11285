/*
 * Reads credentials on each getCredentials call from the DLS_ACCESS_KEY_ID and
 * DLS_ACCESS_KEY_SECRET environment variables, plus the optional DLS_SECURITY_TOKEN. It throws
 * CredentialInitializationException when the id or secret is missing or blank. refresh is a no-op
 * since nothing is cached between calls.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.CredentialInitializationException;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.google.common.base.Strings;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

public class EnvironmentVariableCredentialsProvider implements JindoCredentialsProvider {
    public static final String NAME = "com.aliyun.jindodata.dls.auth.EnvironmentVariableCredentialsProvider";
    public EnvironmentVariableCredentialsProvider() {
    }

    @Override
    public JindoCloudCredentials getCredentials() {
        // Values are trimmed, so a variable holding only whitespace counts as empty in the checks
        // below, just like an unset one.
        String accessKeyId = StringUtils.trim(System.getenv("DLS_ACCESS_KEY_ID"));
        String accessKeySecret = StringUtils.trim(System.getenv("DLS_ACCESS_KEY_SECRET"));
        String securityToken = StringUtils.trim(System.getenv("DLS_SECURITY_TOKEN"));

        if (!Strings.isNullOrEmpty(accessKeyId) && !Strings.isNullOrEmpty(accessKeySecret)) {
            // A token that is present gives three-part credentials; otherwise the credentials are
            // two-part.
            return Strings.isNullOrEmpty(securityToken)
                    ? new JindoCloudCredentials(accessKeyId, accessKeySecret)
                    : new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
        } else {
            throw new CredentialInitializationException("Unable to load ALIYUN credentials from environment variables ("
                    + "DLS_ACCESS_KEY_ID" + ") and ("
                    + "DLS_ACCESS_KEY_SECRET" + ")");
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
