/*
 * Delegation-token binding for AUTH_TOKEN_KIND that issues AuthTokenIdentifier instances but
 * attaches no credentials. Both deployUnbonded and bindToTokenIdentifier return a new
 * JindoCredentialProviderList built with no arguments.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;

import java.io.IOException;

import org.apache.hadoop.io.Text;

public class AuthTokenBinding extends AbstractDelegationTokenBinding {

  private static final String NAME = "AuthTokenBinding";

  public AuthTokenBinding() {
    super(NAME, JindoAuthConstant.AUTH_TOKEN_KIND);
  }

  /**
   * Set once per instance from the default origin message and passed into every identifier this
   * binding creates.
   */
  private String credentialOrigin = AbstractTokenIdentifier.createDefaultOriginMessage();

  @Override
  protected void serviceStart() throws Exception {
    super.serviceStart();
  }

  @Override
  public JindoCredentialProviderList deployUnbonded() throws IOException {
    return new JindoCredentialProviderList();
  }

  @Override
  public AbstractTokenIdentifier createTokenIdentifier(Text renewer) throws IOException {
    // Fails unless the service has been started, so serviceStart must run before any identifier is
    // created.
    requireServiceStarted();
    return new AuthTokenIdentifier(JindoAuthConstant.AUTH_TOKEN_KIND, getOwnerText(),
            renewer, getCanonicalUri(), credentialOrigin);
  }

  @Override
  public JindoCredentialProviderList bindToTokenIdentifier(
          AbstractTokenIdentifier retrievedIdentifier) throws IOException {
    return new JindoCredentialProviderList();
  }

  @Override
  public AbstractTokenIdentifier createEmptyIdentifier() {
    return new AuthTokenIdentifier();
  }
}
