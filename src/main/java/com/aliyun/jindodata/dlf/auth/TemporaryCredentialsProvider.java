/*
 * Builds session credentials for one URI. createCredentials, which overrides the base class hook,
 * looks up marshalled credentials for getUri() and converts them only after they pass a
 * session-only check.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractSessionCredentialsProvider;
import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoMarshalledCredentialBinding;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.dlf.impl.DlfAuthUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;

/**
 * Reads session credentials for the URI from the fs.dlf. settings. A set without a session token
 * is rejected.
 */
public class TemporaryCredentialsProvider extends AbstractSessionCredentialsProvider {

  public static final String COMPONENT = "Session credentials in Hadoop configuration";

  public TemporaryCredentialsProvider(URI uri, Configuration conf) {
    super(uri, conf);
  }

  @Override
  protected JindoCloudCredentials createCredentials(Configuration config) throws IOException {
    JindoMarshalledCredentials creds = DlfAuthUtils.lookupCredential(getUri(), config);
    JindoMarshalledCredentials.CredentialTypeRequired sessionOnly =
        JindoMarshalledCredentials.CredentialTypeRequired.SessionOnly;
    // An invalid set is rejected here, before any conversion, with an exception naming COMPONENT.
    // The same SessionOnly requirement is then passed to the conversion.
    if (!creds.isValid(sessionOnly)) {
      throw new NoDlfCredentialsException(COMPONENT);
    }
    return JindoMarshalledCredentialBinding.toAliyunCredentials(creds, sessionOnly, COMPONENT);
  }
}
