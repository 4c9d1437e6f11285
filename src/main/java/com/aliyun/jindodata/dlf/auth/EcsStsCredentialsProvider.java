/*
 * Returns the fixed marker "ECS_ROLE" instead of a URL as the STS provider location and declares
 * the token format as JSON. It reads no configuration of its own.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class EcsStsCredentialsProvider extends AbstractCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.dlf.auth.EcsStsCredentialsProvider";
  private static final String ECS_ENDPOINT = "ECS_ROLE";

  public EcsStsCredentialsProvider(@Nullable URI uri, Configuration conf) {
    super(uri, conf);
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    // The same constant on every call, whatever the URI or bucket.
    return ECS_ENDPOINT;
  }

  @Override
  public String getTokenFormat() {
    return "JSON";
  }

}
