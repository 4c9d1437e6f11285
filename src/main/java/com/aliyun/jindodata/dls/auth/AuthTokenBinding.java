/*
 * Delegation-token binding for AUTH_TOKEN_KIND tokens. It issues identifiers that record the
 * owner, the renewer, the canonical URI and a default origin message. Its unbonded and token-bound
 * deployments each return a new, empty credential provider list, so no credentials come from the
 * token itself.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.AbstractTokenIdentifier;
import com.aliyun.jindodata.auth.JindoAuthConstant;
import com.aliyun.jindodata.auth.JindoCredentialProviderList;

import java.io.IOException;

import org.apache.hadoop.io.Text;

public class AuthTokenBinding
        extends AbstractDelegationTokenBinding {

    private static final String NAME = "AuthTokenBinding";
    /**
     * Set once from the default origin message and passed into every identifier this binding
     * creates.
     */
    private String credentialOrigin = AbstractTokenIdentifier.createDefaultOriginMessage();

    public AuthTokenBinding() {
        super(NAME, JindoAuthConstant.AUTH_TOKEN_KIND);
    }

    @Override
    protected void serviceStart() throws Exception {
        super.serviceStart();
    }

    @Override
    public JindoCredentialProviderList deployUnbonded()
            throws IOException {
        return new JindoCredentialProviderList();
    }

    @Override
    public AbstractTokenIdentifier createTokenIdentifier(Text renewer)
            throws IOException {

        // Fails unless the service has been started, so identifiers are only issued after
        // serviceStart.
        requireServiceStarted();
        return new AuthTokenIdentifier(JindoAuthConstant.AUTH_TOKEN_KIND,
                getOwnerText(),
                renewer,
                getCanonicalUri(),
                credentialOrigin);
    }

    @Override
    public JindoCredentialProviderList bindToTokenIdentifier(AbstractTokenIdentifier retrievedId) throws IOException {
        return new JindoCredentialProviderList();
    }

    @Override
    public AbstractTokenIdentifier createEmptyIdentifier() {
        // A blank identifier, to be filled in from a serialized token.
        return new AuthTokenIdentifier();
    }
}
