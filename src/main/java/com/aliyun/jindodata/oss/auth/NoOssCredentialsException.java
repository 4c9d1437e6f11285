/*
 * Exception whose message is always the provider name, a colon and a space, followed by either the
 * given text or the default "No Aliyun Credentials". Every constructor funnels into the
 * three-argument form.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.NoCredentialProviderException;

import javax.annotation.Nonnull;

/**
 * Exception thrown when a credential provider has no Aliyun credentials
 * to offer.
 */
public class NoOssCredentialsException extends NoCredentialProviderException {
    public static final String E_NO_ALIYUN_CREDENTIALS
            = "No Aliyun Credentials";

    public NoOssCredentialsException(@Nonnull String credentialProvider,
                                     @Nonnull String message) {
        // A null cause is passed on when none is given.
        this(credentialProvider, message, null);
    }

    public NoOssCredentialsException(@Nonnull String credentialProvider) {
        this(credentialProvider, E_NO_ALIYUN_CREDENTIALS, null);
    }

    public NoOssCredentialsException(@Nonnull String credentialProvider,
                                     @Nonnull String message,
                                     Throwable t) {
        // Example: with provider "SimpleCredentialsProvider" and the default text, the message is
        // "SimpleCredentialsProvider: No Aliyun Credentials".
        super(credentialProvider + ": " + message, t);
    }
}
