/*
 * Hands the base class a fixed ECS_ROLE marker in place of an HTTP URL as its STS provider
 * location, with responses declared as JSON. No configuration is read.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class EcsStsCredentialsProvider extends AbstractCredentialsProvider {
  public static final String NAME = "com.aliyun.jindodata.oss.auth.EcsStsCredentialsProvider";
  /**
   * Returned on every call, whatever the URI or configuration.
   */
  private static final String ECS_ENDPOINT = "ECS_ROLE";
  public EcsStsCredentialsProvider(@Nullable URI uri,
                                     Configuration conf) {
    super(uri, conf);
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    return ECS_ENDPOINT;
  }

  @Override
  public String getTokenFormat() {
    return "JSON";
  }
}
