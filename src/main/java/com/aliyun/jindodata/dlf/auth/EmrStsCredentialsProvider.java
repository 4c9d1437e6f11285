/*
 * Returns the fixed marker "EMR" as the STS provider location and declares the token format as
 * PLAIN, unlike the JSON format of the ECS provider.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class EmrStsCredentialsProvider extends AbstractCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.dlf.auth.EmrStsCredentialsProvider";
  private static final String EMR_ENDPOINT = "EMR";

  public EmrStsCredentialsProvider(@Nullable URI uri, Configuration conf) {
    super(uri, conf);
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    // The same constant on every call; neither configuration nor URI changes it.
    return EMR_ENDPOINT;
  }

  @Override
  public String getTokenFormat() {
    return "PLAIN";
  }

}
