/*
 * Signals that an OBS credential provider found no usable credentials. Each constructor ends in
 * the three-argument one, which prefixes the message with the provider name. For example,
 * "SimpleCredentialsProvider" and "No OBS credentials in the configuration" yield
 * "SimpleCredentialsProvider: No OBS credentials in the configuration".
 */
package com.aliyun.jindodata.obs.auth;

import com.aliyun.jindodata.auth.NoCredentialProviderException;

import javax.annotation.Nonnull;

public class NoObsCredentialsException extends NoCredentialProviderException {
    /**
     * Message used when only the provider name is given.
     */
    public static final String E_NO_OBS_CREDENTIALS = "No OBS Credentials";

    public NoObsCredentialsException(
            @Nonnull String credentialProvider,
            @Nonnull String message) {
        this(credentialProvider, message, null);
    }

    public NoObsCredentialsException(@Nonnull String credentialProvider) {
        this(credentialProvider, E_NO_OBS_CREDENTIALS, null);
    }

    public NoObsCredentialsException(
            @Nonnull String credentialProvider,
            @Nonnull String message,
            Throwable thrown) {
        super(credentialProvider + ": " + message, thrown);
    }
}
