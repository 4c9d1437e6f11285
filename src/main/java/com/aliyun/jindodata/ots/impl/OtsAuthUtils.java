/*
 * Resolves OTS credentials from the fs.ots settings. getAccessKeys looks up the key id, secret and
 * token for the uri's bucket. createCredentialProviderSet builds the provider list from the
 * credentials provider setting, with SimpleCredentialsProvider as the standard entry; that
 * provider reads its keys back through getAccessKeys. Both paths take the same bucket name from
 * the uri.
 */
package com.aliyun.jindodata.ots.impl;

import static com.aliyun.jindodata.ots.JindoOtsConstant.OTS_ACCESS_KEY_ID;
import static com.aliyun.jindodata.ots.JindoOtsConstant.OTS_ACCESS_KEY_SECRET;
import static com.aliyun.jindodata.ots.JindoOtsConstant.OTS_CONF_PREFIX_KEY;
import static com.aliyun.jindodata.ots.JindoOtsConstant.OTS_CREDENTIALS_PROVIDER;
import static com.aliyun.jindodata.ots.JindoOtsConstant.OTS_SECURITY_TOKEN;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.ots.auth.SimpleCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.security.ProviderUtils;

/**
 * Credentials of the table store (OTS) that the atomic rename of type OTS uses, from the fs.ots.
 * settings.
 */
public class OtsAuthUtils extends AuthUtils {

  /**
   * Passed to buildProviderList as the standard providers; it holds only the simple provider.
   */
  public static final List<Class<?>> OTS_STANDARD_CREDENTIAL_PROVIDERS =
      Collections.singletonList(SimpleCredentialsProvider.class);

  public static LoginHelper.Login getAccessKeys(URI uri, Configuration conf) throws IOException {
    // A null uri is allowed here and gives the empty string as bucket name.
    String bucket = uri != null ? getBucketName(uri) : "";
    // Credential provider path entries incompatible with JindoHadoopSystem are excluded from the
    // configuration used for the three lookups.
    Configuration leanConf =
        ProviderUtils.excludeIncompatibleCredentialProviders(conf, JindoHadoopSystem.class);
    return new LoginHelper.Login(
        lookupPassword(bucket, leanConf, OTS_ACCESS_KEY_ID, OTS_CONF_PREFIX_KEY),
        lookupPassword(bucket, leanConf, OTS_ACCESS_KEY_SECRET, OTS_CONF_PREFIX_KEY),
        lookupPassword(bucket, leanConf, OTS_SECURITY_TOKEN, OTS_CONF_PREFIX_KEY));
  }

  /**
   * The providers named by fs.ots.credentials.provider, by default the simple one.
   */
  public static JindoCredentialProviderList createCredentialProviderSet(URI binding,
      Configuration conf) throws IOException {
    // URIs that carry secrets are refused before any provider is built.
    LoginHelper.rejectSecretsInURIs(binding, conf);
    // Where S3AuthUtils passes a per-bucket provider key, null is passed here.
    return buildProviderList(binding, conf, OTS_CREDENTIALS_PROVIDER, null,
        OTS_STANDARD_CREDENTIAL_PROVIDERS, new HashSet<>());
  }
}
