/*
 * Supplies OBS credentials that are fixed at construction. The public constructor resolves key id,
 * secret and token for the URI's bucket through ObsAuthUtils.getAccessKeys. The package-visible
 * constructor copies them from a Login. Since the fields are final, getCredentials returns the
 * same result on every call and refresh has nothing to reload.
 */
package com.aliyun.jindodata.obs.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.obs.impl.ObsAuthUtils;
import com.google.common.annotations.VisibleForTesting;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {
    /**
     * Holds this class's fully qualified name as a string, so the provider can be named in
     * configuration.
     */
    public static final String NAME = "com.aliyun.jindodata.obs.auth.SimpleCredentialsProvider";

    /**
     * Access key Id.
     */
    private final String accessKeyId;

    /**
     * Secret key.
     */
    private final String accessKeySecret;

    /**
     * Security token.
     */
    private final String securityToken;

    public SimpleCredentialsProvider(
            URI binding,
            Configuration conf)
            throws IOException {
        this(ObsAuthUtils.getAccessKeys(binding, conf));
    }

    @VisibleForTesting
    SimpleCredentialsProvider(LoginHelper.Login login) {
        // Login carries the key id as user, the secret as password and the token as token;
        // ObsAuthUtils.getAccessKeys fills it in that mapping.
        this.accessKeyId = login.getUser();
        this.accessKeySecret = login.getPassword();
        this.securityToken = login.getToken();
    }

    @Override
    public JindoCloudCredentials getCredentials() {
        // Key id and secret must both be non-empty. The token is attached only when it is
        // non-empty as well, so an empty token yields a two-field credential rather than one with
        // an empty token.
        if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
            if (StringUtils.isNotEmpty(securityToken)) {
                return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
            }
            return new JindoCloudCredentials(accessKeyId, accessKeySecret);
        }
        // A missing key id or secret raises an error instead of returning partial credentials.
        throw new NoObsCredentialsException("SimpleCredentialsProvider",
                "No OBS credentials in the configuration");
    }

    @Override
    public void refresh() {}

    @Override
    public String toString() {
        // Reports only the class name, so the key values never reach the debug output in
        // createCredentialProviderSet.
        return getClass().getSimpleName();
    }
}
