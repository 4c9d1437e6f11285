package com.aliyun.jindodata.auth;

/**
 * Credentials built from an empty key id or secret.
 */
public class InvalidCredentialsException extends RuntimeException {

  public InvalidCredentialsException(String message) {
    super(message);
  }
}
