/*
 * Builds the assume-role STS provider URL once, in the constructor, from Hadoop configuration, and
 * reports the token format as PLAIN. The constructor reads each "assume.role." setting and trims
 * it. It Base64-encodes the access key id and secret as UTF-8, collects everything in a sorted map
 * and joins the non-empty entries into a query string. getStsProviderUrl returns that stored
 * string, so configuration changes made afterwards are not seen.
 */
package com.aliyun.jindodata.dlf.auth;

import com.aliyun.jindodata.auth.AbstractCredentialsProvider;
import com.aliyun.jindodata.dlf.JindoDlfConstant;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import org.apache.commons.codec.binary.Base64;
import org.apache.hadoop.conf.Configuration;

public class AssumeRoleStsCredentialsProvider extends AbstractCredentialsProvider {

  public static final String NAME = "com.aliyun.jindodata.dlf.auth.AssumeRoleStsCredentialsProvider";
  private static final String ASSUME_ROLE_ENDPOINT_PREFIX = "provider://ASSUME_ROLE";

  /**
   * A TreeMap, so entries come out in key order; for example, durationSeconds sorts before roleArn
   * because "d" precedes "r". Null values from unset keys are allowed here and dropped when the
   * URL is built.
   */
  private Map<String, String> properties = new TreeMap<>();
  private String assumeRoleEndpoint;

  public AssumeRoleStsCredentialsProvider(@Nullable URI uri, Configuration conf) {
    super(uri, conf);

    String accessKeyId = getConf().get(JindoDlfConstant.AR_STS_ACCESS_KEY_ID, "").trim();
    String encodedAccessKeyId = new String(Base64.encodeBase64(accessKeyId.getBytes(StandardCharsets.UTF_8)));
    properties.put(JindoDlfConstant.AR_STS_ACCESS_KEY_ID, encodedAccessKeyId);

    String accessKeySecret = getConf().get(JindoDlfConstant.AR_STS_ACCESS_KEY_SECRET, "").trim();
    String encodedAccessKeySecret = new String(Base64.encodeBase64(accessKeySecret.getBytes(StandardCharsets.UTF_8)));
    properties.put(JindoDlfConstant.AR_STS_ACCESS_KEY_SECRET, encodedAccessKeySecret);

    properties.put(JindoDlfConstant.AR_STS_ENDPOINT,
            getConf().get(JindoDlfConstant.AR_STS_ENDPOINT));
    properties.put(JindoDlfConstant.AR_ROLE_ARN,
            getConf().get(JindoDlfConstant.AR_ROLE_ARN));
    properties.put(JindoDlfConstant.AR_ROLE_SESSION_NAME,
          getConf().get(JindoDlfConstant.AR_ROLE_SESSION_NAME));
    properties.put(JindoDlfConstant.AR_POLICY,
          getConf().get(JindoDlfConstant.AR_POLICY));
    properties.put(JindoDlfConstant.AR_DURATION_SECONDS_NAME,
          Long.toString(getConf().getLong(JindoDlfConstant.AR_DURATION_SECONDS_NAME, 3600L)));
    properties.put(JindoDlfConstant.AR_ASSUME_ROLE_FOR,
          getConf().get(JindoDlfConstant.AR_ASSUME_ROLE_FOR));

    StringBuilder sb = new StringBuilder();
    sb.append(ASSUME_ROLE_ENDPOINT_PREFIX);
    if (properties != null) {
      char paramSeparator = '?';
      for (Map.Entry<String, String> property : properties.entrySet()) {
        if (property.getKey() == null || property.getKey().isEmpty() ||
                property.getValue() == null || property.getValue().isEmpty()) {
          continue;
        }
        sb.append(paramSeparator);
        sb.append(property.getKey().trim());
        sb.append("=").append(property.getValue().trim());
        paramSeparator = '&';
      }
    }
    this.assumeRoleEndpoint = sb.toString();
  }

  @Override
  public String getStsProviderUrl() throws IOException {
    // provider://ASSUME_ROLE?key=value&key=value
    return assumeRoleEndpoint;
  }

  @Override
  public String getTokenFormat() {
    return "PLAIN";
  }

}
