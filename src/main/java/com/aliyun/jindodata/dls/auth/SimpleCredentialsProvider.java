/*
 * Supplies a fixed access key pair, plus an optional session token, as credentials. The public
 * constructor resolves the values once through DlsAuthUtils.getAccessKeys from the URI and
 * configuration. The package-private constructor takes them straight from a Login. getCredentials
 * wraps the stored strings on each call and never reloads them.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.dls.impl.DlsAuthUtils;
import com.google.common.annotations.VisibleForTesting;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

/**
 * This class loads the aliyun accessKeyId, accessKeySecret and optional
 * securityToken looked up through {@link DlsAuthUtils#getAccessKeys}.
 */
@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {

    public static final String NAME = "com.aliyun.jindodata.dls.auth.SimpleCredentialsProvider";

    /**
     * Final and set once per instance; any of the three may be null or empty, which getCredentials
     * checks for.
     */
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;

    public SimpleCredentialsProvider(URI uri, Configuration conf)
            throws IOException {
        this(DlsAuthUtils.getAccessKeys(uri, conf));
    }

    @VisibleForTesting
    SimpleCredentialsProvider(LoginHelper.Login login) {
        this.accessKeyId = login.getUser();
        this.accessKeySecret = login.getPassword();
        this.securityToken = login.getToken();
    }

    @Override
    public JindoCloudCredentials getCredentials() {
        if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
            // The token is optional: with one the result carries session credentials, without it
            // only the key pair.
            if (StringUtils.isNotEmpty(securityToken)) {
                return new JindoCloudCredentials(accessKeyId, accessKeySecret,
                        securityToken);
            }
            return new JindoCloudCredentials(accessKeyId, accessKeySecret);
        }
        // Reached when either the key id or the secret is null or empty, even if a token is
        // present.
        throw new NoDlsCredentialsException(
                SimpleCredentialsProvider.class.getSimpleName(),
                "No Aliyun credentials in the configuration");
    }

    /**
     * The fields are final, so there is nothing to reload.
     */
    @Override
    public void refresh() {

    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

}
