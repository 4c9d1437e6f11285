/*
 * Serves OTS credentials fixed at construction. The public constructor resolves a login (user,
 * password and token) through OtsAuthUtils, and getCredentials builds a new JindoCloudCredentials
 * from those values on every call. The values never change after construction, so refresh has
 * nothing to do.
 */
package com.aliyun.jindodata.ots.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.oss.auth.NoOssCredentialsException;
import com.aliyun.jindodata.ots.impl.OtsAuthUtils;
import com.google.common.annotations.VisibleForTesting;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import org.apache.hadoop.classification.InterfaceAudience;
import org.apache.hadoop.conf.Configuration;

/**
 * Supplies access keys, and an optional security token, from the
 * configuration for authenticating with OTS.
 */
@InterfaceAudience.Public
public class SimpleCredentialsProvider implements JindoCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.ots.auth.SimpleCredentialsProvider";

  private final String accessKeyId;
  private final String accessKeySecret;
  private final String securityToken;

  public SimpleCredentialsProvider(URI uri, Configuration conf) throws IOException {
    this(OtsAuthUtils.getAccessKeys(uri, conf));
  }

  @VisibleForTesting
  SimpleCredentialsProvider(LoginHelper.Login login) {
    this.accessKeyId = login.getUser();
    this.accessKeySecret = login.getPassword();
    this.securityToken = login.getToken();
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    // Both id and secret must be non-empty; otherwise every call throws NoOssCredentialsException.
    if (StringUtils.isNotEmpty(accessKeyId) && StringUtils.isNotEmpty(accessKeySecret)) {
      // An empty or null token counts as absent and gives key-only credentials.
      if (StringUtils.isNotEmpty(securityToken)) {
        return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
      }
      return new JindoCloudCredentials(accessKeyId, accessKeySecret);
    } else {
      throw new NoOssCredentialsException(SimpleCredentialsProvider.class.getSimpleName(),
        "No Aliyun credentials in the configuration");
    }
  }

  @Override
  public void refresh() {
  }

  @Override
  public String toString() {
    // Only the simple class name is returned, so printing the provider shows no key material.
    return getClass().getSimpleName();
  }
}
