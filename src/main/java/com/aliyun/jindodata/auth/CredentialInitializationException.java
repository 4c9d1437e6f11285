package com.aliyun.jindodata.auth;

/**
 * A credential provider could not deliver credentials. Unchecked, because
 * {@link JindoCredentialsProvider#getCredentials()} declares no exception; a
 * {@link JindoCredentialProviderList} catches it and tries its next provider.
 */
public class CredentialInitializationException extends RuntimeException {

  public CredentialInitializationException(String message) {
    super(message);
  }

  public CredentialInitializationException(String message, Throwable cause) {
    super(message, cause);
  }
}
