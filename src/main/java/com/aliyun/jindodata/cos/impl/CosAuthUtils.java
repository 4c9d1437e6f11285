/*
 * Resolves credentials, credential providers and endpoints for the "fs.cos." configuration
 * namespace by passing COS key names and prefixes into the shared AuthUtils helpers. A credential
 * lookup goes from a URI to a bucket name, then filters the configuration's credential providers,
 * then resolves the id, secret and token one key at a time, each also checked under its deprecated
 * names. Provider lists and credential contexts are built from the same bucket name. getEndpoint
 * reconciles the URI host, the per-bucket setting and the general setting.
 */
package com.aliyun.jindodata.cos.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.cos.JindoCosConstant;
import com.aliyun.jindodata.cos.auth.SimpleCredentialsProvider;
import com.aliyun.jindodata.thirdparty.util.AuthUtils;
import com.aliyun.jindodata.thirdparty.util.LoginHelper;
import org.apache.hadoop.security.ProviderUtils;
import com.aliyun.jindodata.thirdparty.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.hadoop.conf.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CosAuthUtils extends AuthUtils
{
  static final Logger LOG = LoggerFactory.getLogger(CosAuthUtils.class);

  public static JindoMarshalledCredentials lookupCredential(URI uri, Configuration conf) throws IOException
  {
    // A null URI gives an empty bucket name, which is passed unchanged to the bucket-scoped
    // lookup.
    String bucket = uri != null ? getBucketName(uri) : "";
    // Hadoop's ProviderUtils drops credential providers from the provider path that would need a
    // JindoHadoopSystem filesystem, so reading secrets cannot recurse into the filesystem being
    // set up.
    Configuration leanConf = ProviderUtils.excludeIncompatibleCredentialProviders(
        conf, JindoHadoopSystem.class);
    JindoMarshalledCredentials creds = CosAuthUtils.lookupCredential(bucket, leanConf);
    return creds;
  }

  public static LoginHelper.Login getAccessKeys(URI uri, Configuration conf) throws IOException
  {
    JindoMarshalledCredentials creds = lookupCredential(uri, conf);
    // Repackages the three looked-up values into LoginHelper's login form, keeping the order id,
    // secret, token.
    return new LoginHelper.Login(creds.getAccessKeyId(),
        creds.getAccessKeySecret(),
        creds.getSecurityToken());
  }

  public static JindoMarshalledCredentials lookupCredential(String bucket, Configuration conf) throws IOException
  {
    String accessKeyId = null;
    String accessKeySecret = null;
    String securityToken = null;
    // Each value is resolved on its own, using its current "fs.cos." key together with the
    // matching deprecated key list from JindoCosConstant.
    accessKeyId = lookupCosPassword(bucket, conf,
        "fs.cos.accessKeyId",
        JindoCosConstant.DEPRECATED_COS_ACCESS_KEY_ID);
    accessKeySecret = lookupCosPassword(bucket, conf,
        "fs.cos.accessKeySecret",
        JindoCosConstant.DEPRECATED_COS_ACCESS_KEY_SECRET);
    securityToken = lookupCosPassword(bucket, conf,
        "fs.cos.securityToken",
        JindoCosConstant.DEPRECATED_COS_SECURITY_TOKEN);
    return new JindoMarshalledCredentials(accessKeyId, accessKeySecret,
        securityToken);
  }

  /**
   * This overload uses only the current "fs.cos." prefix and consults no deprecated names.
   */
  public static String lookupCosPassword(String bucket, Configuration conf, String key) throws IOException
  {
    return lookupPassword(bucket, conf, key, "fs.cos.");
  }

  /**
   * Adds the deprecated key names and the deprecated prefix so that older settings are also
   * consulted by lookupPassword.
   */
  public static String lookupCosPassword(String bucket,
                                         Configuration conf, String key, String[] deprecatedKeys)
      throws IOException
  {
    return lookupPassword(bucket, conf, key,
        deprecatedKeys,
        "fs.cos.",
        JindoCosConstant.DEPRECATED_FS_COS_PREFIX);
  }


  /**
   * Default provider classes handed to buildProviderList; the list holds one class and is
   * unmodifiable, so callers cannot change the shared default.
   */
  public static final List<Class<?>> COS_STANDARD_CREDENTIAL_PROVIDERS =
      Collections.unmodifiableList(
          Arrays.<Class<?>>asList(
              SimpleCredentialsProvider.class));


  public static JindoCredentialProviderList createCredentialProviderSet(
      @Nullable URI binding,
      Configuration conf,
      String fsSchema) throws IOException
  {
    return createCredentialProviderSet(binding, conf);
  }

  public static JindoCredentialProviderList createCredentialProviderSet(
      @Nullable URI binding,
      Configuration conf) throws IOException
  {
    // this will reject any user:secret entries in the URI
    LoginHelper.rejectSecretsInURIs(binding, conf);

    // The bucket is the host up to its first dot, as in getEndpoint, so host "b.x.y" gives the key
    // "fs.cos.bucket.b.credentials.provider".
    String bucket = binding != null ? getBucketName(binding) : "";
    // The key stays null when the bucket is empty, so buildProviderList then receives no
    // per-bucket key.
    String bucketKey = null;
    if (!StringUtils.isEmpty(bucket)) {
      bucketKey = "fs.cos.bucket." + bucket + ".credentials.provider";
    }
    // Combines the general key "fs.cos.credentials.provider", the optional per-bucket key and the
    // standard defaults into one provider list.
    JindoCredentialProviderList providerList =
        AuthUtils.buildProviderList(binding,
            conf,
            "fs.cos.credentials.provider",
            bucketKey,
            COS_STANDARD_CREDENTIAL_PROVIDERS,
            new HashSet<Class<?>>());
    LOG.debug("For URI {}, using credential providers {}",
        binding, providerList);
    return providerList;
  }

  /**
   * Builds the provider list from the URI and configuration first, then turns it into a context,
   * passing ignoreNonAK through unchanged.
   */
  public static CredentialContext createCredentialContext(URI uri, Configuration conf, boolean ignoreNonAK) throws IOException
  {
    JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
    return createCredentialContext(providers, ignoreNonAK);
  }

  /**
   * Same as the three-argument form with ignoreNonAK set to false.
   */
  public static CredentialContext createCredentialContext(URI uri, Configuration conf) throws IOException
  {
    return createCredentialContext(uri, conf, false);
  }

  public static Configuration propagateBucketOptions(Configuration source, String bucket)
  {
    // Supplies the COS general prefix and the per-bucket prefix to the shared propagation helper.
    return propagateBucketOptions(source, bucket, "fs.cos.",
        "fs.cos.bucket.");
  }

  /**
   * Patch the security credential provider path of the configuration
   * with the providers listed in fs.cos.security.credential.provider.path.
   *
   * @param conf configuration to patch
   */
  public static void patchSecurityCredentialProviders(Configuration conf)
  {
    patchSecurityCredentialProviders(conf, "fs.cos.security.credential.provider.path");
  }


  /**
   * Resolve the endpoint from the URI host, the bucket-specific
   * configuration or the general configuration, in that order.
   *
   * @param conf configuration
   * @param uri  URI of the filesystem
   * @return the endpoint
   * @throws IOException if the URI and the bucket configuration disagree
   */

  public static String getEndpoint(Configuration conf, URI uri) throws IOException
  {
    String endpoint = null;
    String endpointFromUri = null;
    String host = uri.getHost();
    String bucket = null;
    if (!StringUtils.isEmpty(host)) {
      // Only the first dot splits the host, so host "b.region.host" gives bucket "b" and URI
      // endpoint "region.host".
      if (host.contains(".")) {
        // host is <bucket>.<endpoint>
        endpointFromUri = host.substring(host.indexOf(".") + 1);
        bucket = host.substring(0, host.indexOf("."));
      } else {
        // host is only the bucket
        bucket = host;
      }
    }

    // Reads "fs.cos.bucket.<bucket>.endpoint"; for bucket "b" that is "fs.cos.bucket.b.endpoint".
    String endpointFromBucketConfig = getEndpointFromBucketConfig("fs.cos.bucket.", conf, bucket);
    // When both sources are set they must match exactly: URI endpoint "e1" with bucket setting
    // "e2" throws, while "e1" with "e1" returns "e1".
    if (!StringUtils.isEmpty(endpointFromUri) && !StringUtils.isEmpty(endpointFromBucketConfig)) {
      // Endpoint in uri and endpoint(with bucket prefix) in config
      if (!endpointFromUri.equals(endpointFromBucketConfig)) {
        throw new IOException("the endpoint in config with bucket prefix : " + endpointFromBucketConfig +
            " and in uri " + endpointFromUri + " is different.");
      }
      endpoint = endpointFromUri;
    } else if (!StringUtils.isEmpty(endpointFromUri)) {
      // only the URI has an endpoint
      endpoint = endpointFromUri;
    } else if (!StringUtils.isEmpty(endpointFromBucketConfig)) {
      // only the bucket prefix config has an endpoint
      endpoint = endpointFromBucketConfig;
    } else {
      // fall back to the general config
      endpoint = getConfig(conf,
          "fs.cos.endpoint",
          JindoCosConstant.DEPRECATED_COS_ENDPOINT);
    }

    return endpoint;
  }


  private static String getEndpointFromBucketConfig(String prefix, Configuration conf, String bucket)
  {
    // getTrimmed strips surrounding whitespace and returns null when the key is absent, which the
    // caller treats as empty.
    String bucketPrefix = prefix + bucket + '.';
    String key = bucketPrefix + "endpoint";
    String value = conf.getTrimmed(key);
    return value;
  }
}
