/*
 * Resolves DLF credentials, credential provider lists and service endpoints from a Hadoop
 * Configuration and an optional URI. Raw access key, secret and token values are looked up under
 * "fs.dlf." keys, with deprecated keys as fallbacks. Provider lists come from class names set per
 * bucket or globally, and default to three standard providers. Configured class names may be short
 * simple names or old fully qualified names, and getDeprecatedClasses rewrites both to the current
 * provider classes before loading. The only shared state is immutable constants, and most of the
 * lookup logic is delegated to the AuthUtils base with DLF-specific prefixes.
 */
package com.aliyun.jindodata.dlf.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.dlf.JindoDlfConstant;
import com.aliyun.jindodata.dlf.auth.AssumeRoleStsCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.CommonCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.CupidStsCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.CustomCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.EcsStsCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.EmrStsCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.EnvironmentVariableCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.RangerCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.SimpleCredentialsProvider;
import com.aliyun.jindodata.dlf.auth.TemporaryCredentialsProvider;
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

/**
 * Static helpers that bind the generic AuthUtils lookups to the "fs.dlf." and "fs.dlf.bucket."
 * prefixes.
 */
public class DlfAuthUtils extends AuthUtils {

    static final Logger LOG = LoggerFactory.getLogger(DlfAuthUtils.class);

    /**
     * Legacy fully qualified provider names still accepted in configuration; getDeprecatedClasses
     * maps each one to the matching class in the dlf.auth package.
     */
    public static final String DEPRECATED_SIMPLE_CREDENTIAL = "com.aliyun.jindodata.auth.SimpleAliyunCredentialsProvider";
    public static final String DEPRECATED_ENV_CREDENTIAL = "com.aliyun.jindodata.auth.EnvironmentVariableCredentialsProvider";
    public static final String DEPRECATED_COMMON_CREDENTIAL = "com.aliyun.jindodata.auth.JindoCommonCredentialsProvider";
    public static final String DEPRECATED_TMP_CREDENTIAL = "com.aliyun.jindodata.auth.TemporaryAliyunCredentialsProvider";
    public static final String DEPRECATED_ECS_CREDENTIAL = "com.aliyun.jindodata.auth.EcsStsCredentialsProvider";
    public static final String DEPRECATED_EMR_CREDENTIAL = "com.aliyun.jindodata.auth.EmrStsCredentialsProvider";
    public static final String DEPRECATED_CUSTOM_CREDENTIAL = "com.aliyun.jindodata.auth.CustomCredentialsProvider";
    public static final String DEPRECATED_CUPID_CREDENTIAL = "com.aliyun.jindodata.auth.CupidStsCredentialsProvider";

    public static final String DLF_ACCESS_KEY_ID_ENV_VAR = "DLF_ACCESS_KEY_ID";
    public static final String DLF_ACCESS_KEY_SECRET_ENV_VAR = "DLF_ACCESS_KEY_SECRET";
    public static final String DLF_SECURITY_TOKEN_ENV_VAR = "DLF_SECURITY_TOKEN";

    public static JindoMarshalledCredentials lookupCredential(URI uri, Configuration conf) throws IOException {
        // A null URI gives an empty bucket name instead of failing.
        String bucket = uri != null ? getBucketName(uri) : "";
        // Hadoop's ProviderUtils returns a configuration whose credential provider path omits
        // providers backed by JindoHadoopSystem, so resolving a secret cannot recurse back into
        // this file system.
        Configuration leanConf = ProviderUtils.excludeIncompatibleCredentialProviders(conf, JindoHadoopSystem.class);
        JindoMarshalledCredentials creds = lookupCredential(bucket, leanConf);
        return creds;
    }


    public static LoginHelper.Login getAccessKeys(URI uri, org.apache.hadoop.conf.Configuration conf) throws IOException {
        JindoMarshalledCredentials creds = lookupCredential(uri, conf);
        // The three values are copied into a Login in the same order: key id, secret, token.
        return new LoginHelper.Login(creds.getAccessKeyId(),
                creds.getAccessKeySecret(),
                creds.getSecurityToken());
    }

    public static JindoMarshalledCredentials
    lookupCredential(String bucket, Configuration conf) throws IOException {
        // Each value is looked up independently and nothing checks that any is present, so
        // whatever lookupDlfPassword returns is packaged as-is.
        String accessKeyId = null;
        String accessKeySecret = null;
        String securityToken = null;

        accessKeyId = lookupDlfPassword(bucket, conf, "fs.dlf.accessKeyId",
                JindoDlfConstant.DEPRECATED_DLF_ACCESS_KEY_ID);
        accessKeySecret = lookupDlfPassword(bucket, conf, "fs.dlf.accessKeySecret",
                JindoDlfConstant.DEPRECATED_DLF_ACCESS_KEY_SECRET);
        securityToken = lookupDlfPassword(bucket, conf, "fs.dlf.securityToken",
                JindoDlfConstant.DEPRECATED_DLF_SECURITY_TOKEN);

        return new JindoMarshalledCredentials(accessKeyId, accessKeySecret, securityToken);
    }

    public static String lookupDlfPassword(String bucket, Configuration conf, String key) throws IOException {
        return lookupPassword(bucket, conf, key, "fs.dlf.");
    }

    public static String lookupDlfPassword(String bucket, Configuration conf, String key, String[] obsoleteKeys) throws IOException {
        // Passes both the current prefix and the deprecated prefix so that the base lookup can
        // fall back to old-style keys.
        return lookupPassword(bucket, conf, key, obsoleteKeys, "fs.dlf.", JindoDlfConstant.DEPRECATED_FS_DLF_PREFIX);
    }

    /**
     * Fallback provider classes, in this order, used only when neither the bucket key nor the
     * global provider key is set in the configuration.
     */
    public static final List<Class<?>> DLF_STANDARD_CREDENTIAL_PROVIDERS =
            Collections.unmodifiableList(Arrays.asList(SimpleCredentialsProvider.class,
                    EnvironmentVariableCredentialsProvider.class, CommonCredentialsProvider.class
            ));

    public static CredentialContext createCredentialContext(URI uri, Configuration conf, boolean ignoreNonAK)
            throws IOException {
        JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
        // ignoreNonAK is handed unchanged to the base createCredentialContext together with the
        // built provider list.
        return createCredentialContext(providers, ignoreNonAK);
    }

    public static CredentialContext createCredentialContext(URI uri, Configuration conf)
            throws IOException {
        return createCredentialContext(uri, conf, false);
    }

    /**
     * Create the credential provider set for dlf.
     * @param binding URI: used for bucket scoped credentials
     * @param conf configuration
     * @return the list of credential providers
     * @throws IOException on any failure to load the providers
     */
    public static JindoCredentialProviderList createCredentialProviderSet(
            @Nullable URI binding,
            Configuration conf) throws IOException {

        // Runs before any provider is built, so a URI carrying secrets is handled first.
        LoginHelper.rejectSecretsInURIs(binding, conf);

        // The bucket name is taken from the URI host. For a host like "b.endpoint", the key
        // becomes "fs.dlf.bucket.b.credentials.provider".
        String bucket = binding != null ? getBucketName(binding) : "";
        // Stays null for an empty bucket, which makes getCredentialProviderClasses consult only
        // the global key.
        String bucketKey = null;
        if (!StringUtils.isEmpty(bucket)) {
            bucketKey = "fs.dlf.bucket." + bucket + ".credentials.provider";
        }

        List<Class<?>> classes = getCredentialProviderClasses(conf, "fs.dlf.credentials.provider", bucketKey, DLF_STANDARD_CREDENTIAL_PROVIDERS);

        JindoCredentialProviderList providerList = buildProviderList(binding, conf,
                "fs.dlf.credentials.provider", classes, new HashSet<>());
        LOG.debug("For URI {}, using credential providers {}", binding, providerList);
        return providerList;
    }

    public static List<Class<?>> getCredentialProviderClasses(
            final Configuration conf,
            final String key, final String bucketKey, final List<Class<?>> defaultValues)
            throws IOException {
        // The bucket key is loaded with a null default, so an unset bucket key yields null and the
        // global key is used instead. For example, with the bucket key unset and
        // "fs.dlf.credentials.provider" set to "SimpleCredentialsProvider", the result is a
        // one-element list. If the global key is present but blank, the result is null rather than
        // the defaults.
        List<Class<?>> credentialClasses = null;
        // Bucket-specific providers, if a bucket key is given
        if (!StringUtils.isEmpty(bucketKey)) {
            credentialClasses = loadCredentialProviderClasses(conf, bucketKey, null);
        }
        // No bucket, or bucket has no custom providers
        if (credentialClasses == null || credentialClasses.isEmpty()) {
            credentialClasses = loadCredentialProviderClasses(conf, key, defaultValues.toArray(new Class[defaultValues.size()]));
        }
        return credentialClasses;
    }

    /**
     * Get the class/classes listed for a configuration option.
     * @param conf configuration
     * @param key key in the configuration file
     * @param defaultValue default value.
     * @return a list of credential providers, or null if there are none
     * @throws IOException on a failure to load the providers.
     */
    public static List<Class<?>> loadCredentialProviderClasses(
            Configuration conf, String key, Class<?>... defaultValue) throws IOException {
        // Any RuntimeException, including the wrapped ClassNotFoundException from
        // getDeprecatedClasses, becomes an IOException naming the key. The inner cause is
        // unwrapped when there is one.
        try {
            Class<?>[] classes = getDeprecatedClasses(conf, key, defaultValue);
            // An empty or missing class list is reported as null, never as an empty list.
            if (classes == null || classes.length == 0) {
                return null;
            }
            return Arrays.<Class<?>> asList(classes);
        } catch (RuntimeException e) {
            Throwable c = e.getCause() != null ? e.getCause() : e;
            throw new IOException("From option " + key + ' ' + c, c);
        }
    }

    public static Class<?>[] getDeprecatedClasses(Configuration conf,
                                                  String name,  Class<?>... defaultValue) {
        // getRaw checks only whether the key is present, without variable expansion. An unset key
        // returns the caller's defaults untouched, and they are not run through the name mapping.
        String valueString = conf.getRaw(name);
        if (null == valueString) {
            return defaultValue;
        }
        // The value is split on commas and each name is trimmed, so " A , B " gives two names.
        String[] classnames = conf.getTrimmedStrings(name);

        try {
            Class<?>[] classes = new Class[classnames.length];
            for(int i = 0; i < classnames.length; i++) {
                String classname = classnames[i];
                // Each name is rewritten if it matches a legacy name or a simple class name. For
                // example, both "EcsStsCredentialsProvider" and
                // "com.aliyun.jindodata.auth.EcsStsCredentialsProvider" become the dlf.auth
                // EcsStsCredentialsProvider. Any other name is loaded exactly as written.
                if (DEPRECATED_SIMPLE_CREDENTIAL.equals(classnames[i]) ||
                        SimpleCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = SimpleCredentialsProvider.class.getName();
                } else if (DEPRECATED_ENV_CREDENTIAL.equals(classnames[i]) ||
                        EnvironmentVariableCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = EnvironmentVariableCredentialsProvider.class.getName();
                } else if (DEPRECATED_COMMON_CREDENTIAL.equals(classnames[i]) ||
                        CommonCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = CommonCredentialsProvider.class.getName();
                } else if (DEPRECATED_TMP_CREDENTIAL.equals(classnames[i]) ||
                        TemporaryCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = TemporaryCredentialsProvider.class.getName();
                } else if (DEPRECATED_ECS_CREDENTIAL.equals(classnames[i]) ||
                        EcsStsCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = EcsStsCredentialsProvider.class.getName();
                } else if (DEPRECATED_EMR_CREDENTIAL.equals(classnames[i]) ||
                        EmrStsCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = EmrStsCredentialsProvider.class.getName();
                } else if (DEPRECATED_CUSTOM_CREDENTIAL.equals(classnames[i]) ||
                        CustomCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = CustomCredentialsProvider.class.getName();
                } else if (DEPRECATED_CUPID_CREDENTIAL.equals(classnames[i]) ||
                        CupidStsCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = CupidStsCredentialsProvider.class.getName();
                } else if (RangerCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = RangerCredentialsProvider.class.getName();
                } else if (AssumeRoleStsCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = AssumeRoleStsCredentialsProvider.class.getName();
                }
                // Classes are resolved through the configuration's class loader. The first unknown
                // name aborts the whole list.
                classes[i] = conf.getClassByName(classname);
            }
            return classes;
        } catch(ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static Configuration propagateBucketOptions(Configuration source, String bucket) {
        // Delegates with the DLF global and per-bucket prefixes, so bucket-scoped options are
        // handled by the shared base logic.
        return AuthUtils.propagateBucketOptions(source, bucket, "fs.dlf.", "fs.dlf.bucket.");
    }

    public static void patchSecurityCredentialProviders(Configuration conf) {
        // Uses the DLF-specific key as the extra credential provider path when patching the
        // security providers.
        AuthUtils.patchSecurityCredentialProviders(conf, "fs.dlf.security.credential.provider.path");
    }


  public static String getEndpoint(Configuration conf, URI uri) throws IOException {
    String endpoint = null;
    String endpointFromUri = null;
    // The URI must be non-null here; only an empty host is tolerated.
    String host = uri.getHost();
    String bucket = null;
    if (!StringUtils.isEmpty(host)) {
      // host can be in two formats:
      // 1. bucket.endpoint
      // 2. bucket

      if (host.contains(".")) {
        // The host is split at its first dot. "b.cn-x.example" gives bucket "b" and endpoint
        // "cn-x.example", while a host with no dot is taken whole as the bucket.
        endpointFromUri = host.substring(host.indexOf(".") + 1);
        bucket = host.substring(0, host.indexOf("."));

      } else {
        bucket = host;
      }
    }

    // With no host, bucket stays null and the key becomes "fs.dlf.bucket.null.endpoint" through
    // string concatenation.
    String endpointFromBucketConfig =
            getEndpointFromBucketConfig("fs.dlf.bucket.", conf, bucket);

    // Precedence is the URI endpoint, then the bucket-scoped key, then the global key. When the
    // URI and the bucket config disagree, the URI still wins and only a warning is logged.
    if (!StringUtils.isEmpty(endpointFromUri) && !StringUtils.isEmpty(endpointFromBucketConfig)) {
      if (!endpointFromUri.equals(endpointFromBucketConfig)) {
        LOG.warn("the endpoint in config with bucket prefix : "
                        + endpointFromBucketConfig + " and in uri " + endpointFromUri
                        + " is different.");
      }
      endpoint = endpointFromUri;

    } else if (!StringUtils.isEmpty(endpointFromUri)) {
      endpoint = endpointFromUri;

    } else if (!StringUtils.isEmpty(endpointFromBucketConfig)) {
      endpoint = endpointFromBucketConfig;

    } else {
      // endpoint in conf
      endpoint = AuthUtils.getConfig(conf, "fs.dlf.endpoint",
              JindoDlfConstant.DEPRECATED_DLF_ENDPOINT);
    }

    // Every source being empty or unset ends in an IOException, so callers never receive a null or
    // empty endpoint.
    if (StringUtils.isEmpty(endpoint)) {
      throw new IOException("Failed to get endpoint, the endpoint should be non-empty, "
              + "please check your configuration.");
    }
    return endpoint;
  }

   private static String getEndpointFromBucketConfig(String prefix, Configuration conf, String bucket) {

    // Builds "<prefix><bucket>.endpoint". For prefix "fs.dlf.bucket." and bucket "b", that is
    // "fs.dlf.bucket.b.endpoint", whose value is returned trimmed, or null if unset.
    String bucketPrefix = prefix + bucket + '.';
    String key = bucketPrefix + "endpoint";
    String value = conf.getTrimmed(key);
    return value;
  }

    public static boolean getDlfDataLakeStorage(Configuration conf, URI uri) {
        // Any Throwable, including a failure to extract the bucket, is swallowed and reported as
        // false, so this check never throws.
        try {
            String bucket = getBucketName(uri);
            return getDlfDataLakeStorage(conf, bucket);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean getDlfDataLakeStorage(Configuration conf, String bucket) {
        // For bucket "b", this reads "fs.dlf.bucket.b.data.lake.storage.enable", and it defaults
        // to false when the key is unset.
        String bucketPrefix = "fs.dlf.bucket." + bucket +  '.';
        String key = bucketPrefix + "data.lake.storage.enable";
        boolean value = conf.getBoolean(key, false);
        return value;
    }
}
