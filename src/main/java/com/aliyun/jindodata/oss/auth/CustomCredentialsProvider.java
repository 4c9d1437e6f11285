/*
 * Lets the user name the STS endpoint directly: getStsProviderUrl returns the
 * aliyun.oss.provider.url setting as is, and the response is declared JSON.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CustomCredentialsProvider extends AbstractCredentialsProvider {
  public static final String NAME = "com.aliyun.jindodata.oss.auth.CustomCredentialsProvider";

  public CustomCredentialsProvider(@Nullable URI uri,
      Configuration conf) {
    super(uri, conf);
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    // No default is given, so an unset key yields null.
    String url = getConf().get("aliyun.oss.provider.url");
    return url;
  }

  @Override
  public String getTokenFormat() {
    return "JSON";
  }

}
