/*
 * Supplies fixed access-key credentials read from three "jindo.common." keys through
 * AuthUtils.getPassword, each defaulting to "". Every getCredentials call reads the configuration
 * again, and refresh does nothing.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.JindoCloudCredentials;
import com.aliyun.jindodata.auth.JindoCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CommonCredentialsProvider implements JindoCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.dlf.auth.CommonCredentialsProvider";
  private final Configuration conf;

  public CommonCredentialsProvider(@Nullable URI uri, Configuration conf) {
    this.conf = conf;
  }

  @Override
  public JindoCloudCredentials getCredentials() {
    try {
      String accessKeyId = AuthUtils.getPassword(conf, "jindo.common.accessKeyId", null, "");
      String accessKeySecret = AuthUtils.getPassword(conf, "jindo.common.accessKeySecret", null, "");
      String token = AuthUtils.getPassword(conf, "jindo.common.securityToken", null, "");

      // Both key id and secret must be non-empty. The security token is optional and only decides
      // whether the three-argument credentials are built.
      if (!StringUtils.isEmpty(accessKeyId) && !StringUtils.isEmpty(accessKeySecret)) {
        if (!StringUtils.isEmpty(token)) {
          return new JindoCloudCredentials(accessKeyId, accessKeySecret, token);
        }
        return new JindoCloudCredentials(accessKeyId, accessKeySecret);
      }

    } catch (IOException e) {
      throw new NoDlfCredentialsException("JindoCommonCredentialsProvider",
              "Fail to get common credentials in the configuration");
    }
    throw new NoDlfCredentialsException("JindoCommonCredentialsProvider",
            "Fail to get common credentials in the configuration");
  }

  @Override
  public void refresh() {
  }

  @Override
  public String toString() {
    return getClass().getSimpleName();
  }
}
