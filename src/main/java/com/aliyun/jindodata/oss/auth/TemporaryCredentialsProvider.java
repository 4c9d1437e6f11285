/*
 * Session credentials provider that looks up marshalled credentials for its URI in a
 * configuration. It accepts them only when they are valid as session credentials and converts them
 * through JindoMarshalledCredentialBinding. createCredentials is the single step this class
 * supplies to its session-provider base.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractSessionCredentialsProvider;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoMarshalledCredentialBinding;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;

@InterfaceAudience.Public
@InterfaceStability.Stable
public class TemporaryCredentialsProvider
        extends AbstractSessionCredentialsProvider {

    public static final String NAME
            = "com.aliyun.jindodata.oss.auth.TemporaryCredentialsProvider";

    public static final String COMPONENT
            = "Session credentials in Hadoop configuration";

    public TemporaryCredentialsProvider(Configuration conf) {
        // Equivalent to the two-argument form with no URI.
        this(null, conf);
    }

    public TemporaryCredentialsProvider(URI uri, Configuration conf) {
        super(uri, conf);
    }

    @Override
    protected JindoCloudCredentials createCredentials(Configuration config)
            throws IOException {
        // The lookup uses the configuration passed to this method, which need not be the one given
        // at construction.
        JindoMarshalledCredentials creds
                = OssAuthUtils.lookupCredential(getUri(), config);
        JindoMarshalledCredentials.CredentialTypeRequired sessionOnly
                = JindoMarshalledCredentials.CredentialTypeRequired.SessionOnly;
        // only session credentials are accepted by this provider
        if (!creds.isValid(sessionOnly)) {
            // The message becomes "Session credentials in Hadoop configuration: No Aliyun
            // Credentials".
            throw new NoOssCredentialsException(COMPONENT);
        }
        // sessionOnly is passed again so that the conversion applies the same requirement, and
        // COMPONENT labels any failure it reports.
        return JindoMarshalledCredentialBinding.toAliyunCredentials(creds,
                sessionOnly,
                COMPONENT);
    }

}
