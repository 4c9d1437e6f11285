/*
 * Delegation-token binding for the AUTH_TOKEN_KIND kind. It issues AuthTokenIdentifier tokens
 * stamped with the owner, renewer, canonical URI and a default origin message. It supplies no
 * credentials, since both deployUnbonded and bindToTokenIdentifier return a new, empty provider
 * list.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;

import java.io.IOException;

import org.apache.hadoop.io.Text;

public class AuthTokenBinding extends AbstractDelegationTokenBinding {
  private static final String NAME = "AuthTokenBinding";
  private String credentialOrigin = AbstractTokenIdentifier.createDefaultOriginMessage();

  public AuthTokenBinding() {
    super(NAME, JindoAuthConstant.AUTH_TOKEN_KIND);
  }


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
    // Fails unless the service has been started, so serviceStart must run before any token
    // identifier is issued.
    requireServiceStarted();
    return new AuthTokenIdentifier(JindoAuthConstant.AUTH_TOKEN_KIND, getOwnerText(), renewer,
        getCanonicalUri(), credentialOrigin);
  }

  @Override
  public JindoCredentialProviderList bindToTokenIdentifier(AbstractTokenIdentifier retrievedIdentifier)
      throws IOException {
    return new JindoCredentialProviderList();
  }

  @Override
  public AbstractTokenIdentifier createEmptyIdentifier() {
    return new AuthTokenIdentifier();
  }
}
