/*
 * Points the base class at a local STS token service on localhost port 10011. It passes the uid,
 * role and policy looked up for the current bucket, and declares the service's response to be
 * JSON.
 */
package com.aliyun.jindodata.oss.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.oss.impl.OssAuthUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CupidStsCredentialsProvider extends AbstractCredentialsProvider {
  public static final String NAME = "com.aliyun.jindodata.oss.auth.CupidStsCredentialsProvider";
  private static final String HOST = "localhost";
  private static final int PORT = 10011;
  private static final String TOKEN_INFO_URL = "/sts-token-info";

  public CupidStsCredentialsProvider(@Nullable URI uri,
                                       Configuration conf) {
    super(uri, conf);
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    String uid = OssAuthUtils.lookupOssPassword(getBucket(), getConf(), "fs.oss.uid");
    String role = OssAuthUtils.lookupOssPassword(getBucket(), getConf(), "fs.oss.role");
    String policy = OssAuthUtils.lookupOssPassword(getBucket(), getConf(), "fs.oss.policy");
    return "http://" + HOST + ":" + PORT + TOKEN_INFO_URL +
        "?user_id=" + URLEncoder.encode(String.valueOf(uid), "UTF-8") +
        "&role=" + URLEncoder.encode(String.valueOf(role), "UTF-8") +
        "&policy=" + URLEncoder.encode(String.valueOf(policy), "UTF-8");
  }

  @Override
  public String getTokenFormat() {
    return "JSON";
  }
}
