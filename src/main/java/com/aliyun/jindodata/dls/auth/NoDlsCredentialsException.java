/*
 * Exception for a provider that could not produce credentials. Every constructor leads into the
 * three-argument one, which puts the provider name before the message; for example, ("X", "none")
 * becomes the message X: none.
 */
package com.aliyun.jindodata.dls.auth;

import com.aliyun.jindodata.auth.NoCredentialProviderException;

import javax.annotation.Nonnull;

public class NoDlsCredentialsException extends NoCredentialProviderException {
    public static final String E_NO_ALIYUN_CREDENTIALS = "No Aliyun Credentials";

    public NoDlsCredentialsException(@Nonnull String credentialProvider, @Nonnull String message) {
        this(credentialProvider, message, null);
    }

    public NoDlsCredentialsException(@Nonnull String credentialProvider) {
        // Uses the same text as E_NO_ALIYUN_CREDENTIALS, written out literally.
        this(credentialProvider, "No Aliyun Credentials", null);
    }

    public NoDlsCredentialsException(@Nonnull String credentialProvider, @Nonnull String message, Throwable thrown) {
        super(credentialProvider + ": " + message, thrown);
    }
}
