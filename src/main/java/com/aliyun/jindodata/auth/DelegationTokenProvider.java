package com.aliyun.jindodata.auth;

import java.io.IOException;

import org.apache.hadoop.security.token.Token;
import org.apache.hadoop.security.token.TokenIdentifier;

/**
 * Interface to filesystems that can supports token delegation.
 */
public interface DelegationTokenProvider {

  /**
   * Get the delegation token for this fileSystem.
   * @return a delegation token.
   * @throws IOException IO failure
   */
  Token<? extends TokenIdentifier> getFsDelegationToken() throws IOException;
}
