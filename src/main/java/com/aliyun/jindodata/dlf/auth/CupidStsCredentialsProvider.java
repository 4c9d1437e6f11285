/*
 * Builds the STS provider URL for a local HTTP endpoint on port 10011 and declares the token
 * format as JSON. The URL carries the user id, role and policy, each looked up for the current
 * bucket through DlfAuthUtils.lookupDlfPassword on every call.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.dlf.JindoDlfConstant;
import com.aliyun.jindodata.dlf.impl.DlfAuthUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class CupidStsCredentialsProvider extends AbstractCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.dlf.auth.CupidStsCredentialsProvider";
  private static final String HOST = "localhost";
  private static final int PORT = 10011;
  private static final String TOKEN_INFO_URL = "/sts-token-info";

  public CupidStsCredentialsProvider(@Nullable URI uri, Configuration conf) {
    super(uri, conf);
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    String userId = DlfAuthUtils.lookupDlfPassword(getBucket(), getConf(), JindoDlfConstant.UID);
    String role = DlfAuthUtils.lookupDlfPassword(getBucket(), getConf(), JindoDlfConstant.ROLE);
    String policy = DlfAuthUtils.lookupDlfPassword(getBucket(), getConf(), JindoDlfConstant.POLICY);
    // Each value is URL-encoded as UTF-8, so a role "a b" is sent as role=a+b. String.valueOf
    // turns a null lookup into the literal text "null" rather than failing.
    return "http://" + HOST + ":" + PORT + TOKEN_INFO_URL
            + "?user_id=" + URLEncoder.encode(String.valueOf(userId), "UTF-8")
            + "&role=" + URLEncoder.encode(String.valueOf(role), "UTF-8")
            + "&policy=" + URLEncoder.encode(String.valueOf(policy), "UTF-8");
  }

  @Override
  public String getTokenFormat() {
    return "JSON";
  }

}
