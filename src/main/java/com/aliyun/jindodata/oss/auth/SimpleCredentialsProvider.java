/*
 * Holds an access key ID, a secret and an optional security token, all fixed at construction from
 * OssAuthUtils.getAccessKeys for the given URI and configuration. Each getCredentials call turns
 * these stored values into credentials. Because the fields are final, refresh has nothing to do.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;
import com.google.common.annotations.VisibleForTesting;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {
    public static final String NAME
            = "com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider";

    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;

    public SimpleCredentialsProvider(URI uri, Configuration conf) throws IOException {
        this(OssAuthUtils.getAccessKeys(uri, conf));
    }

    @VisibleForTesting
    SimpleCredentialsProvider(LoginHelper.Login login) {
        accessKeyId = login.getUser();
        accessKeySecret = login.getPassword();
        securityToken = login.getToken();
    }

    @Override
    public JindoCloudCredentials getCredentials() {
        // Both the key ID and the secret must be non-empty. The token only decides whether the
        // credentials include a session token.
        if (StringUtils.isNotEmpty(accessKeyId) &&
                StringUtils.isNotEmpty(accessKeySecret)) {
            if (StringUtils.isNotEmpty(securityToken)) {
                return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
            } else {
                return new JindoCloudCredentials(accessKeyId, accessKeySecret);
            }
        }
        // Thrown instead of returning null; the message reads "SimpleCredentialsProvider: No
        // Aliyun credentials in the configuration".
        throw new NoOssCredentialsException("SimpleCredentialsProvider",
                "No Aliyun credentials in the configuration");
    }

    /**
     * The stored values are final, so there is nothing to reload.
     */
    @Override
    public void refresh() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
