/*
 * Subclass of CredentialInitializationException whose two constructors pass the message, and the
 * cause when given, straight to the superclass.
 */
package com.aliyun.jindodata.auth;

public class NoCredentialProviderException
    extends CredentialInitializationException {

  public NoCredentialProviderException(String message,
      Throwable cause) {
    super(message, cause);
  }

  public NoCredentialProviderException(String message) {
    super(message);
  }
}
