/*
 * Resolves OSS access keys, credential provider chains and endpoints from a Hadoop Configuration,
 * mostly through static helpers inherited from AuthUtils. Key lookups read the access key id,
 * secret and security token for a bucket, checking both current and deprecated property names.
 * Building a provider chain first rejects secrets embedded in the URI, then picks the class list
 * from the bucket-specific key, else the general key, else the three standard AK/SK providers.
 * Deprecated and short class names are mapped to current classes before loading. Endpoint lookup
 * prefers the URI host, then per-bucket config, then the global key, and fails if all are empty.
 */
package com.aliyun.jindodata.oss.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.oss.JindoOssConstant;
import com.aliyun.jindodata.oss.auth.AssumeRoleStsCredentialsProvider;
import com.aliyun.jindodata.oss.auth.CommonCredentialsProvider;
import com.aliyun.jindodata.oss.auth.CupidStsCredentialsProvider;
import com.aliyun.jindodata.oss.auth.CustomCredentialsProvider;
import com.aliyun.jindodata.oss.auth.EcsStsCredentialsProvider;
import com.aliyun.jindodata.oss.auth.EmrStsCredentialsProvider;
import com.aliyun.jindodata.oss.auth.EnvironmentVariableCredentialsProvider;
import com.aliyun.jindodata.oss.auth.RangerCredentialsProvider;
import com.aliyun.jindodata.oss.auth.SimpleCredentialsProvider;
import com.aliyun.jindodata.oss.auth.TemporaryCredentialsProvider;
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
 * Static utility class; the lookupPassword, buildProviderList, createCredentialContext, getConfig
 * and bucket-option helpers it calls come from AuthUtils.
 */
public class OssAuthUtils extends AuthUtils {
    static final Logger LOG = LoggerFactory.getLogger(OssAuthUtils.class);

    // deprecated credential provider class names
    public static final String DEPRECATED_SIMPLE_CREDENTIAL = "com.aliyun.jindodata.auth.SimpleAliyunCredentialsProvider";
    public static final String DEPRECATED_ENV_CREDENTIAL = "com.aliyun.jindodata.auth.EnvironmentVariableCredentialsProvider";
    public static final String DEPRECATED_COMMON_CREDENTIAL = "com.aliyun.jindodata.auth.JindoCommonCredentialsProvider";
    public static final String DEPRECATED_TMP_CREDENTIAL = "com.aliyun.jindodata.auth.TemporaryAliyunCredentialsProvider";
    public static final String DEPRECATED_ECS_CREDENTIAL = "com.aliyun.jindodata.auth.EcsStsCredentialsProvider";
    public static final String DEPRECATED_EMR_CREDENTIAL = "com.aliyun.jindodata.auth.EmrStsCredentialsProvider";
    public static final String DEPRECATED_CUSTOM_CREDENTIAL = "com.aliyun.jindodata.auth.CustomCredentialsProvider";
    /**
     * Only these eight legacy names are remapped in getDeprecatedClasses;
     * RangerCredentialsProvider and AssumeRoleStsCredentialsProvider are recognised there by
     * simple name alone.
     */
    public static final String DEPRECATED_CUPID_CREDENTIAL = "com.aliyun.jindodata.auth.CupidStsCredentialsProvider";



    // environment variable names
    public static final String OSS_ACCESS_KEY_ID_ENV_VAR = "OSS_ACCESS_KEY_ID";
    public static final String OSS_ACCESS_KEY_SECRET_ENV_VAR = "OSS_ACCESS_KEY_SECRET";
    public static final String OSS_SECURITY_TOKEN_ENV_VAR = "OSS_SECURITY_TOKEN";

    /**
     * A null URI gives the empty bucket, so only the general fs.oss.* keys apply; providers backed
     * by a JindoHadoopSystem filesystem are filtered out so that reading secrets cannot re-enter
     * this filesystem.
     */
    public static JindoMarshalledCredentials lookupCredential(URI uri, Configuration conf) throws IOException {
        String bucket = (uri != null) ? getBucketName(uri) : "";
        Configuration leanConf =
                ProviderUtils.excludeIncompatibleCredentialProviders(
                        conf, JindoHadoopSystem.class);
        JindoMarshalledCredentials creds = lookupCredential(bucket, leanConf);
        return creds;
    }

    /**
     * Resolves credentials through the URI-based lookup above and copies the three fields
     * unchanged into a LoginHelper.Login.
     */
    public static LoginHelper.Login getAccessKeys(URI uri, Configuration conf) throws IOException {
        JindoMarshalledCredentials creds = lookupCredential(uri, conf);
        return new LoginHelper.Login(creds.getAccessKeyId(),
                creds.getAccessKeySecret(),
                creds.getSecurityToken());
    }

    /**
     * Each of the three values is looked up on its own, so a bucket override can supply one field
     * while the others come from the general or deprecated keys.
     */
    public static JindoMarshalledCredentials lookupCredential(String bucket, Configuration conf) throws IOException {
        String accessKeyId = null;
        String accessKeySecret = null;
        String securityToken = null;

        accessKeyId = lookupOssPassword(bucket, conf, "fs.oss.accessKeyId",
                JindoOssConstant.DEPRECATED_OSS_ACCESS_KEY_ID);
        accessKeySecret = lookupOssPassword(bucket, conf, "fs.oss.accessKeySecret",
                JindoOssConstant.DEPRECATED_OSS_ACCESS_KEY_SECRET);
        securityToken = lookupOssPassword(bucket, conf, "fs.oss.securityToken",
                JindoOssConstant.DEPRECATED_OSS_SECURITY_TOKEN);

        return new JindoMarshalledCredentials(accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * Get a password from a configuration, handling both
     * the absolute key and bucket override.
     * @param bucket bucket or "" if none known
     * @param conf configuration
     * @param key key of the password
     * @return the password
     * @throws IOException on any problem
     */
    public static String lookupOssPassword(String bucket, Configuration conf, String key) throws IOException {
        // Uses "fs.oss." as the base prefix, so bucket overrides are looked up under that same
        // prefix.
        return lookupPassword(bucket, conf, key, "fs.oss.");
    }

    /**
     * Also consults the supplied deprecated key names and the deprecated OSS prefix when the
     * current key has no value.
     */
    public static String lookupOssPassword(String bucket, Configuration conf, String key, String[] deprecatedKeys) throws IOException {
        return lookupPassword(bucket, conf, key, deprecatedKeys,
                "fs.oss.", JindoOssConstant.DEPRECATED_FS_OSS_PREFIX);
    }

    /**
     * The standard AK/SK credential provider.
     */
    public static final List<Class<?>> OSS_STANDARD_CREDENTIAL_PROVIDERS =
            Collections.unmodifiableList(Arrays.asList(new Class<?>[]{SimpleCredentialsProvider.class,
                    EnvironmentVariableCredentialsProvider.class,
                    CommonCredentialsProvider.class}));

    /**
     * Builds the provider chain for the URI and wraps it in a CredentialContext; ignoreNonAK is
     * passed through unchanged.
     */
    public static CredentialContext createCredentialContext(URI uri, Configuration conf, boolean ignoreNonAK) throws IOException {
        JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
        return createCredentialContext(providers, ignoreNonAK);
    }

    /**
     * Same as the three-argument form with ignoreNonAK set to false.
     */
    public static CredentialContext createCredentialContext(URI uri, Configuration conf) throws IOException {
        return createCredentialContext(uri, conf, false);
    }

    public static JindoCredentialProviderList createCredentialProviderSet(
            @Nullable URI binding,
            Configuration conf) throws IOException {
        // this will reject any user:secret entries in the URI
        LoginHelper.rejectSecretsInURIs(binding, conf);

        // A null binding leaves the bucket empty, which disables the per-bucket provider key
        // below.
        String bucket = binding != null ? getBucketName(binding) : "";
        String bucketKey = null;

        // For bucket "logs" the key becomes "fs.oss.bucket.logs.credentials.provider"; with no
        // bucket, bucketKey stays null and only the general key is read.
        if (!StringUtils.isEmpty(bucket)) {
            bucketKey = "fs.oss.bucket." + bucket + ".credentials.provider";
        }

        // Falls back to OSS_STANDARD_CREDENTIAL_PROVIDERS when neither key is set.
        List<Class<?>> classes = getCredentialProviderClasses(conf, "fs.oss.credentials.provider",
                bucketKey,
                OSS_STANDARD_CREDENTIAL_PROVIDERS);

        // init the chain of providers.
        JindoCredentialProviderList providerList = buildProviderList(
                binding,
                conf,
                "fs.oss.credentials.provider",
                classes,
                new HashSet<>());
        LOG.debug("For URI {}, using credential providers {}",
                binding, providerList);
        return providerList;
    }


    /**
     * Reads the bucket key with a null default so that an unset bucket entry yields null instead
     * of the defaults, letting the general key decide; the general key is read with defaultValues
     * as its fallback.
     */
    public static List<Class<?>> getCredentialProviderClasses(Configuration conf, String key, String bucketKey, List<Class<?>> defaultValues) throws IOException {
        List<Class<?>> credentialClasses = null;
        if (!StringUtils.isEmpty(bucketKey)) {
            credentialClasses = loadCredentialProviderClasses(conf, bucketKey, null);
        }

        // An unset or empty bucket entry both fall through here, because
        // loadCredentialProviderClasses returns null for either.
        if (credentialClasses == null || credentialClasses.isEmpty()) {
            // no bucket-specific entry, fall back to the general key
            credentialClasses = loadCredentialProviderClasses(conf, key, defaultValues.toArray(new Class[defaultValues.size()]));
        }

        return credentialClasses;
    }

    /**
     * Load the list of credential provider classes.
     * @param conf configuration
     * @param key key
     * @param defaultValue list of default values
     * @return the list of classes, or null if there are none
     * @throws IOException on a failure to load the list.
     */
    public static List<Class<?>> loadCredentialProviderClasses(
            final Configuration conf,
            final String key,
            final Class<?>... defaultValue) throws IOException {
        // The RuntimeException thrown by getDeprecatedClasses for an unknown class is unwrapped to
        // its cause and rethrown as an IOException naming the option.
        try {
            final Class<?>[] classes = getDeprecatedClasses(conf, key, defaultValue);
            if (classes == null) {
                return null;
            }

            // A property set to an empty string yields zero names, which is reported as null just
            // like an unset one.
            if (classes.length == 0) {
                return null;
            }
            return Arrays.asList(classes);
        } catch (RuntimeException e) {
            Throwable c = e.getCause() != null ? e.getCause() : e;
            throw new IOException("From option " + key + ' ' + c, c);
        }
    }

    /**
     * Returns the classes named in the configuration property, mapping
     * deprecated and short provider names to the current provider classes,
     * or the default value if the property is not set.
     *
     * @param conf configuration
     * @param name property to return value of
     * @param defaultValue property default value
     * @return the loaded classes, or if not specified, the default value
     */
    public static Class<?>[] getDeprecatedClasses(Configuration conf, String name,
                                                  Class<?>... defaultValue) {
        // getRaw tests presence without variable expansion; when the property is absent the
        // default array is returned as given, which may be null.
        String valueString = conf.getRaw(name);
        if (null == valueString) {
            return defaultValue;
        }

        // getTrimmedStrings splits on commas and trims each entry, so "A, B" gives two names.
        String[] classnames = conf.getTrimmedStrings(name);
        try {
            Class<?>[] classes = new Class[classnames.length];
            for (int i = 0; i < classnames.length; i++) {
                String classname = classnames[i];
                // Each entry is compared with a legacy full name and the current simple name; for
                // example "EcsStsCredentialsProvider" and
                // "com.aliyun.jindodata.auth.EcsStsCredentialsProvider" both load the class in the
                // oss.auth package. Any other entry is loaded exactly as written.
                if (OssAuthUtils.DEPRECATED_SIMPLE_CREDENTIAL.equals(classnames[i]) ||
                        SimpleCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = SimpleCredentialsProvider.class.getCanonicalName();
                } else if (OssAuthUtils.DEPRECATED_ENV_CREDENTIAL.equals(classnames[i]) ||
                        EnvironmentVariableCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = EnvironmentVariableCredentialsProvider.class.getCanonicalName();
                } else if (OssAuthUtils.DEPRECATED_COMMON_CREDENTIAL.equals(classnames[i]) ||
                        CommonCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = CommonCredentialsProvider.class.getCanonicalName();
                } else if (OssAuthUtils.DEPRECATED_TMP_CREDENTIAL.equals(classnames[i]) ||
                        TemporaryCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = TemporaryCredentialsProvider.class.getCanonicalName();
                } else if (OssAuthUtils.DEPRECATED_ECS_CREDENTIAL.equals(classnames[i]) ||
                        EcsStsCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = EcsStsCredentialsProvider.class.getCanonicalName();
                } else if (OssAuthUtils.DEPRECATED_EMR_CREDENTIAL.equals(classnames[i]) ||
                        EmrStsCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = EmrStsCredentialsProvider.class.getCanonicalName();
                } else if (OssAuthUtils.DEPRECATED_CUSTOM_CREDENTIAL.equals(classnames[i]) ||
                        CustomCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = CustomCredentialsProvider.class.getCanonicalName();
                } else if (OssAuthUtils.DEPRECATED_CUPID_CREDENTIAL.equals(classnames[i]) ||
                        CupidStsCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = CupidStsCredentialsProvider.class.getCanonicalName();
                } else if (RangerCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = RangerCredentialsProvider.class.getCanonicalName();
                } else if (AssumeRoleStsCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = AssumeRoleStsCredentialsProvider.class.getCanonicalName();
                }
                // Loads through the Configuration's class loader; array order follows the
                // property's order, which becomes the chain order.
                classes[i] = conf.getClassByName(classname);
            }
            return classes;
        } catch (ClassNotFoundException e) {
            // Wrapped unchecked so the varargs signature stays free of checked exceptions;
            // loadCredentialProviderClasses turns it back into an IOException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Propagates bucket-specific settings into generic options.
     *
     * This is done by propagating the values of the form
     * {@code fs.oss.bucket.${bucket}.key} to
     * {@code fs.oss.key}.
     *
     * @param source Source Configuration object.
     * @param bucket bucket name.
     * @return a (potentially) patched configuration
     */
    public static Configuration propagateBucketOptions(Configuration source, String bucket) {

        // Copies fs.oss.bucket.<bucket>.<key> values onto fs.oss.<key>, so per-bucket settings
        // override the general ones in the returned configuration.
        return propagateBucketOptions(source, bucket,
                "fs.oss.",
                "fs.oss.bucket.");
    }

    /**
     * Patch the security.credential.provider.path property.
     * @param conf Configuration
     */
    public static void patchSecurityCredentialProviders(final Configuration conf) {
        // Delegates to the inherited helper with the OSS-specific provider-path property name.
        patchSecurityCredentialProviders(conf, "fs.oss.security.credential.provider.path");
    }

    /**
     * The host is split at its first dot: "mybucket.oss-cn-hangzhou.aliyuncs.com" gives bucket
     * "mybucket" and endpoint "oss-cn-hangzhou.aliyuncs.com", while a dotless host "mybucket"
     * gives only the bucket.
     */
    public static String getEndpoint(Configuration conf, URI uri) throws IOException {
        String endpoint = null;
        String endpointFromUri = null;
        String host = uri.getHost();
        String bucket = null;
        if (!StringUtils.isEmpty(host)) {
            if (host.contains(".")) {
                endpointFromUri = host.substring(host.indexOf(".") + 1);
                bucket = host.substring(0, host.indexOf("."));
            } else {
                bucket = host;
            }
        }

        // Reads fs.oss.bucket.<bucket>.endpoint, trimmed.
        String endpointFromBucketConfig = getEndpointFromBucketConfig("fs.oss.bucket.", conf, bucket);

        // When both sources are set the URI endpoint wins, and a mismatch is only logged as a
        // warning.
        if (!StringUtils.isEmpty(endpointFromUri) && !StringUtils.isEmpty(endpointFromBucketConfig)) {
            if (!endpointFromUri.equals(endpointFromBucketConfig)) {
                LOG.warn("the endpoint in config with bucket prefix : " + endpointFromBucketConfig
                        + " and in uri " + endpointFromUri + " is different.");
            }
            endpoint = endpointFromUri;
        } else if (!StringUtils.isEmpty(endpointFromUri)) {
            // endpointFromUri not empty and endpointFromBucketConfig is empty
            endpoint = endpointFromUri;
        } else if(!StringUtils.isEmpty(endpointFromBucketConfig)) {
            // endpointFromBucketConfig not empty and endpointFromUri is empty
            endpoint = endpointFromBucketConfig;
        } else {
            // Last resort: the global fs.oss.endpoint key, with deprecated endpoint keys also
            // consulted.
            endpoint = getConfig(conf, "fs.oss.endpoint", JindoOssConstant.DEPRECATED_OSS_ENDPOINT);
        }

        // Reached when the URI, bucket config and global keys all give an empty or missing value.
        if (StringUtils.isEmpty(endpoint)) {
            throw new IOException("Failed to get endpoint, the endpoint should be non-empty, " +
                    "please check your configuration.");
        }

        return endpoint;
    }

    /**
     * Returns null when the key is unset, which the caller treats as empty.
     */
    private static String getEndpointFromBucketConfig(String prefix, Configuration conf, String bucket) {
        String bucketPrefix = prefix + bucket + '.';
        String key = bucketPrefix + "endpoint";
        String value = conf.getTrimmed(key);
        return value;
    }

    /**
     * Any failure, including an error while extracting the bucket name from the URI, is reported
     * as false.
     */
    public static boolean getOssDataLakeStorage(Configuration conf, URI uri) {
        try {
            String bucket = getBucketName(uri);
            return getOssDataLakeStorage(conf, bucket);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * For bucket "b1" this reads "fs.oss.bucket.b1.data.lake.storage.enable", defaulting to false
     * when unset.
     */
    public static boolean getOssDataLakeStorage(Configuration conf, String bucket) {
        String bucketPrefix = "fs.oss.bucket." + bucket + '.';
        String key = bucketPrefix + "data.lake.storage.enable";
        boolean value = conf.getBoolean(key, false);
        return value;
    }
}
