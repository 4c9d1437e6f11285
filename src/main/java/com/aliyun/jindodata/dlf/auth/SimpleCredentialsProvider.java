package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.dlf.impl.DlfAuthUtils;
import com.google.common.annotations.VisibleForTesting;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

/**
 * A {@link JindoCredentialsProvider} that supports DLF
 * credentials offered in Hadoop configuration.
 */
@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {
    /**
     * Provider that serves fixed DLF keys taken from Hadoop configuration.
     */
    public static final String NAME =
            "com.aliyun.jindodata.dlf.auth.SimpleCredentialsProvider";
    /**
     * Fixed at construction. refresh() does not reload them, so a configuration change needs a new
     * provider.
     */
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;

    /**
     * Constructor.
     * @param uri URI
     * @param configuration configuration used to get DLF credential
     * @throws IOException if the access keys cannot be read
     */
    public SimpleCredentialsProvider(URI uri, Configuration configuration)
            throws IOException {
        // Key lookup is delegated to DlfAuthUtils, and its IOException propagates out of the
        // constructor.
        this(DlfAuthUtils.getAccessKeys(uri, configuration));
    }

    /**
     * Test entry point taking a Login directly, bypassing the configuration lookup.
     */
    @VisibleForTesting
    SimpleCredentialsProvider(LoginHelper.Login providerLogin) {
        this.accessKeyId = providerLogin.getUser();
        this.accessKeySecret = providerLogin.getPassword();
        this.securityToken = providerLogin.getToken();
    }

    /**
     * Refresh is a no-op.
     */
    @Override
    public void refresh() {}

    @Override
    public JindoCloudCredentials getCredentials() {
        // Key ID and secret must both be non-empty. A non-empty token selects the three-argument
        // credentials.
        if (StringUtils.isNotEmpty(this.accessKeyId)
                && StringUtils.isNotEmpty(this.accessKeySecret)) {
            if (StringUtils.isNotEmpty(this.securityToken)) {
                return new JindoCloudCredentials(this.accessKeyId,
                        this.accessKeySecret, this.securityToken);
            } else {
                return new JindoCloudCredentials(this.accessKeyId,
                        this.accessKeySecret);
            }
        }
        // Since the fields never change, this is thrown on every call once the keys are missing.
        throw new NoDlfCredentialsException("SimpleCredentialsProvider",
                "No DLF credentials in the configuration");
    }

    /**
     * Returns a String containing this class's simple name.
     * @return this class's simple name
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
