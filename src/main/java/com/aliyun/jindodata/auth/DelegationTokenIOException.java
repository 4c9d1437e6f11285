/*
 * Checked IOException for delegation token failures, with preset messages for a token of the wrong
 * class or a mismatched token, and an optional cause.
 */
package com.aliyun.jindodata.auth;

import java.io.IOException;

/**
 * A delegation token IOException.
 */
public class DelegationTokenIOException extends IOException {

  private static final long serialVersionUID = 1L;

  public static final String TOKEN_WRONG_CLASS =
      "Delegation token is wrong class";

  public static final String TOKEN_MISMATCH =
      "Token mismatch";

  public DelegationTokenIOException(final String message) {
    super(message);
  }

  public DelegationTokenIOException(final String message, Throwable cause) {
    super(message,  cause);
  }
}
