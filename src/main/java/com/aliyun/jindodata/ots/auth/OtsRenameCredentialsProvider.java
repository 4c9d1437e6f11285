/*
 * Points the parent credentials provider at a token endpoint on the local host. getStsProviderUrl
 * builds the request URL from the configured uid, role and policy. getTokenFormat tells the parent
 * to expect JSON. Fetching and parsing the response are left to AbstractCredentialsProvider.
 */
package com.aliyun.jindodata.ots.auth;

import static com.aliyun.jindodata.ots.JindoOtsConstant.OTS_POLICY;
import static com.aliyun.jindodata.ots.JindoOtsConstant.OTS_ROLE;
import static com.aliyun.jindodata.ots.JindoOtsConstant.OTS_UID;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;

public class OtsRenameCredentialsProvider extends AbstractCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.ots.auth.OtsRenameCredentialsProvider";

  private static final String HOST = "localhost";

  private static final int PORT = 10011;

  private static final String TOKEN_INFO_URL = "/sts-token-info";

  public OtsRenameCredentialsProvider(@Nullable URI uri, Configuration conf) {
    super(uri, conf);
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    // Each value is read with "" as the default and appended URL-encoded, producing the query
    // ?user_id=<uid>&role=<role>&policy=<policy>.
    String uid = AuthUtils.getPassword(getConf(), OTS_UID, null, "");
    String role = AuthUtils.getPassword(getConf(), OTS_ROLE, null, "");
    String policy = AuthUtils.getPassword(getConf(), OTS_POLICY, null, "");

    // Empty settings still produce all three parameters, for example ?user_id=&role=&policy=.
    // URLEncoder applies form encoding, so a space in a policy becomes +.
    return "http://" + HOST + ":" + PORT + TOKEN_INFO_URL +
        "?user_id=" + URLEncoder.encode(uid, "UTF-8") +
        "&role=" + URLEncoder.encode(role, "UTF-8") +
        "&policy=" + URLEncoder.encode(policy, "UTF-8");
  }

  @Override
  public String getTokenFormat() {
    // Fixed here regardless of any configured format key.
    return "JSON";
  }
}
