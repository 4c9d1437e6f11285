/*
 * Reads a static access key id, secret and optional security token from the configuration on every
 * getCredentials call, with no caching, so refresh has nothing to do. Both the id and the secret
 * must be non-empty. The token only decides whether the three-argument credentials form is built.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CommonCredentialsProvider implements JindoCredentialsProvider {
  public static final String NAME =
      "com.aliyun.jindodata.oss.auth.CommonCredentialsProvider";
  private final Configuration conf;

  public CommonCredentialsProvider(@Nullable URI uri,
      Configuration conf) {
    this.conf = conf;
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    try {
      // Each lookup passes an empty-string default, so an unset key reads as empty and falls
      // through to the final exception.
      String accessKeyId = AuthUtils.getPassword(conf, "jindo.common.accessKeyId", null, "");
      String accessKeySecret = AuthUtils.getPassword(conf, "jindo.common.accessKeySecret", null, "");
      String securityToken = AuthUtils.getPassword(conf, "jindo.common.securityToken", null, "");
      if (!StringUtils.isEmpty(accessKeyId) && !StringUtils.isEmpty(accessKeySecret)) {
        if (!StringUtils.isEmpty(securityToken)) {
          return new JindoCloudCredentials(accessKeyId, accessKeySecret, securityToken);
        }

        return new JindoCloudCredentials(accessKeyId, accessKeySecret);
      }
    } catch (IOException e) {
      // A lookup IOException is reported as the same NoOssCredentialsException as missing values,
      // so callers cannot tell the two cases apart.
      throw new NoOssCredentialsException("JindoCommonCredentialsProvider",
          "Fail to get common credentials in the configuration");
    }
    throw new NoOssCredentialsException("JindoCommonCredentialsProvider",
    "Fail to get common credentials in the configuration");
  }

  @Override
  public void refresh() {}

  @Override
  public String toString() {
    return this.getClass().getSimpleName();
  }
}
