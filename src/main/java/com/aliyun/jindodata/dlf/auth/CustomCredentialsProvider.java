/*
 * Takes the STS provider URL as-is from the "aliyun.dlf.provider.url" key, which lies outside the
 * "fs.dlf." prefix, and declares the token format as JSON.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;

import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CustomCredentialsProvider extends AbstractCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.dlf.auth.CustomCredentialsProvider";

  public CustomCredentialsProvider(@Nullable URI uri, Configuration conf) {
    super(uri, conf);
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    // Configuration.get returns null when the key is unset, and that null is passed through
    // unchanged.
    String url = getConf().get("aliyun.dlf.provider.url");
    return url;
  }

  @Override
  public String getTokenFormat() {
    return "JSON";
  }

}
