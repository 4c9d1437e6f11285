/*
 * Turns the cos key id, secret and optional token that CosAuthUtils finds for a URI and
 * configuration into JindoCloudCredentials. A failed lookup surfaces as IOException from the
 * constructor, and the stored login is reused for every later call.
 */
package com.aliyun.jindodata.cos.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.auth.NoCredentialProviderException;
import com.aliyun.jindodata.cos.impl.CosAuthUtils;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.conf.Configuration;

/**
 * Keys of the cos store from the configuration, read once at construction.
 */
public class SimpleCredentialsProvider implements JindoCredentialsProvider {

  private final LoginHelper.Login login;

  public SimpleCredentialsProvider(URI uri, Configuration conf) throws IOException {
    this.login = CosAuthUtils.getAccessKeys(uri, conf);
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    // User and password must both be non-empty, or NoCredentialProviderException is thrown even
    // when a token is set. A non-empty token gives three-argument credentials; otherwise the
    // two-argument form is used.
    if (StringUtils.isNotEmpty(login.getUser()) && StringUtils.isNotEmpty(login.getPassword())) {
      if (StringUtils.isNotEmpty(login.getToken())) {
        return new JindoCloudCredentials(login.getUser(), login.getPassword(), login.getToken());
      }
      return new JindoCloudCredentials(login.getUser(), login.getPassword());
    }
    throw new NoCredentialProviderException(
        "SimpleCredentialsProvider: No COS credentials in the configuration");
  }

  @Override
  public void refresh() {
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
