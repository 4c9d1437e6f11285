package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.NoCredentialProviderException;

import javax.annotation.Nonnull;

/**
 * A specific subclass of {@link NoCredentialProviderException} for
 * DLF failures.
 */
public class NoDlfCredentialsException extends NoCredentialProviderException {
    public static final String E_NO_DLF_CREDENTIALS =
            "No DLF Credentials";

    /**
     * Instantiate.
     * @param credentialProvider credential provider which raised the exception
     * @param message exception message
     */
    public NoDlfCredentialsException(@Nonnull String credentialProvider,
                                @Nonnull String message) {
        // Same as the three-argument form with no cause.
        this(credentialProvider, message, null);
    }

    /**
     * Instantiate more simply.
     * @param credentialProvider credential provider which raised the exception
     */
    public NoDlfCredentialsException(@Nonnull String credentialProvider) {
        // Uses E_NO_DLF_CREDENTIALS as the message, with no cause.
        this(credentialProvider, E_NO_DLF_CREDENTIALS, null);
    }

    /**
     * Instantiate with a message string and a thrown cause.
     * @param credentialProvider credential provider which raised the exception
     * @param message exception message
     * @param thrown inner throwable, may be null
     */
    public NoDlfCredentialsException(
            @Nonnull String credentialProvider,
            @Nonnull String message,
            Throwable thrown) {
        // The provider name prefixes the message, e.g. "SimpleCredentialsProvider: No DLF
        // credentials in the configuration".
        super(credentialProvider + ": " + message, thrown);
    }
}
