package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractSessionCredentialsProvider;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoMarshalledCredentialBinding;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.dls.impl.DlsAuthUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.classification.InterfaceStability;
import org.apache.hadoop.conf.Configuration;

/**
 * Support session credentials for authenticating with Aliyun.
 * <p>
 * Please note that users may reference this class name from configuration
 * property fs.dls.credentials.provider.  Therefore, changing the
 * class name would be a backward-incompatible change.
 *
 */
@InterfaceAudience.Public
@InterfaceStability.Stable
public class TemporaryCredentialsProvider extends AbstractSessionCredentialsProvider {

    public static final String NAME
            = "com.aliyun.jindodata.dls.auth.TemporaryCredentialsProvider";

    /**
     * Used as the source name in the exceptions and conversion below, so messages say where lookup
     * failed.
     */
    public static final String COMPONENT
            = "Session credentials in Hadoop configuration";

    /**
     * Constructor: the URI does not need to be specified.
     * @param conf configuration
     */
    public TemporaryCredentialsProvider(Configuration conf) {
        // A null URI makes the lookup use the empty namespace, so only the base fs.dls keys are
        // consulted.
        this(null, conf);
    }

    /**
     * Constructor: the URI selects the namespace; the conf is used to load the credentials.
     * @param uri URI of the filesystem
     * @param conf configuration
     */
    public TemporaryCredentialsProvider(
            final URI uri,
            final Configuration conf) {
        super(uri, conf);
    }

    @Override
    protected JindoCloudCredentials createCredentials(Configuration config)
            throws IOException {
        // getUri() is null when built through the configuration-only constructor.
        JindoMarshalledCredentials creds = DlsAuthUtils.lookupCredential(
                getUri(),
                config);

        JindoMarshalledCredentials.CredentialTypeRequired sessionOnly =
                JindoMarshalledCredentials.CredentialTypeRequired.SessionOnly;
        // The credentials must be valid as session credentials; a key pair that does not meet the
        // session-only requirement is rejected instead of being used.
        if (!creds.isValid(sessionOnly)) {
            throw new NoDlsCredentialsException(COMPONENT);
        }
        // The same session-only requirement is passed to the conversion so both steps apply one
        // rule.
        return JindoMarshalledCredentialBinding.toAliyunCredentials(
                creds,
                sessionOnly,
                COMPONENT);
    }
}
