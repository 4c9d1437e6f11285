/*
 * Resolves DLS credentials, credential provider classes and the service endpoint from a Hadoop
 * Configuration and a filesystem URI, building on helpers inherited from AuthUtils. Key lookups
 * read the fs.dls. access key, secret and token options for the URI's namespace. Before that
 * lookup, credential providers that are incompatible with JindoHadoopSystem are dropped from the
 * configuration. Provider selection tries a per-namespace option, then
 * fs.dls.credentials.provider, then the three standard providers, mapping legacy or short class
 * names to current classes before loading them. getEndpoint reconciles an endpoint embedded in the
 * URI host with per-namespace and global settings.
 */
package com.aliyun.jindodata.dls.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.dls.auth.AssumeRoleStsCredentialsProvider;
import com.aliyun.jindodata.dls.auth.CommonCredentialsProvider;
import com.aliyun.jindodata.dls.auth.CupidStsCredentialsProvider;
import com.aliyun.jindodata.dls.auth.CustomCredentialsProvider;
import com.aliyun.jindodata.dls.auth.EcsStsCredentialsProvider;
import com.aliyun.jindodata.dls.auth.EmrStsCredentialsProvider;
import com.aliyun.jindodata.dls.auth.EnvironmentVariableCredentialsProvider;
import com.aliyun.jindodata.dls.auth.RangerCredentialsProvider;
import com.aliyun.jindodata.dls.auth.SimpleCredentialsProvider;
import com.aliyun.jindodata.dls.auth.TemporaryCredentialsProvider;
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

public class DlsAuthUtils extends AuthUtils {

    static final Logger LOG = LoggerFactory.getLogger(DlsAuthUtils.class);

    // deprecated provider class names, mapped to the current providers
    public static final String DEPRECATED_SIMPLE_CREDENTIAL = "com.aliyun.jindodata.auth.SimpleAliyunCredentialsProvider";
    public static final String DEPRECATED_ENV_CREDENTIAL = "com.aliyun.jindodata.auth.EnvironmentVariableCredentialsProvider";
    public static final String DEPRECATED_COMMON_CREDENTIAL = "com.aliyun.jindodata.auth.JindoCommonCredentialsProvider";
    public static final String DEPRECATED_TMP_CREDENTIAL = "com.aliyun.jindodata.auth.TemporaryAliyunCredentialsProvider";
    public static final String DEPRECATED_ECS_CREDENTIAL = "com.aliyun.jindodata.auth.EcsStsCredentialsProvider";
    public static final String DEPRECATED_EMR_CREDENTIAL = "com.aliyun.jindodata.auth.EmrStsCredentialsProvider";
    public static final String DEPRECATED_CUSTOM_CREDENTIAL = "com.aliyun.jindodata.auth.CustomCredentialsProvider";
    public static final String DEPRECATED_CUPID_CREDENTIAL = "com.aliyun.jindodata.auth.CupidStsCredentialsProvider";

    // environment variable names
    public static final String DLS_ACCESS_KEY_ID_ENV_VAR = "DLS_ACCESS_KEY_ID";
    public static final String DLS_ACCESS_KEY_SECRET_ENV_VAR = "DLS_ACCESS_KEY_SECRET";
    public static final String DLS_SECURITY_TOKEN_ENV_VAR = "DLS_SECURITY_TOKEN";

    /**
     * The namespace is the URI's namespace name, or an empty string for a null URI. The lean
     * configuration copy, from Hadoop's ProviderUtils, drops credential provider paths that would
     * be served by a JindoHadoopSystem filesystem before any value is read.
     */
    public static JindoMarshalledCredentials lookupCredential(URI uri,
                                                       Configuration conf) throws IOException {
        String namespace = uri != null ? getNamespaceName(uri) : "";
        Configuration leanConf =
                ProviderUtils.excludeIncompatibleCredentialProviders(conf, JindoHadoopSystem.class);
        JindoMarshalledCredentials creds = lookupCredential(namespace, leanConf);
        return creds;
    }

    /**
     * Repackages the looked-up values as a Login of user, password and token with no check, so any
     * of them may be null; SimpleCredentialsProvider validates them later.
     */
    public static LoginHelper.Login getAccessKeys(URI uri, Configuration conf)
            throws IOException {
        JindoMarshalledCredentials creds = lookupCredential(uri, conf);
        return new LoginHelper.Login(creds.getAccessKeyId(), creds.getAccessKeySecret(),
                creds.getSecurityToken());
    }

    /**
     * Each value is looked up independently and stays null when not configured; the result is
     * built even when all three are missing, leaving validity to callers such as
     * TemporaryCredentialsProvider, which calls isValid.
     */
    public static JindoMarshalledCredentials lookupCredential(String namespace,
                                                       Configuration conf)
            throws IOException {
        String accessKeyId = null;
        String accessKeySecret = null;
        String securityToken = null;
        accessKeyId = lookupDlsPassword(namespace, conf, "fs.dls.accessKeyId");
        accessKeySecret = lookupDlsPassword(namespace, conf, "fs.dls.accessKeySecret");
        securityToken = lookupDlsPassword(namespace, conf, "fs.dls.securityToken");
        return new JindoMarshalledCredentials(accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * Every key is resolved with fs.dls. as the prefix handed to the inherited lookupPassword,
     * together with the namespace.
     */
    public static String lookupDlsPassword(String namespace, Configuration conf,
                                           String key) throws IOException {
        return lookupPassword(namespace, conf, key, "fs.dls.");
    }

    /**
     * Default provider classes, used when neither the per-namespace nor the global provider option
     * is set; the order is fixed and the list cannot be modified.
     */
    public static final List<Class<?>> DLS_STANDARD_CREDENTIAL_PROVIDERS =
            Collections.unmodifiableList(Arrays.asList(
                    SimpleCredentialsProvider.class,
                    EnvironmentVariableCredentialsProvider.class,
                    CommonCredentialsProvider.class));

    public static CredentialContext createCredentialContext(URI uri, Configuration conf,
                                                            boolean ignoreNonAK) throws IOException {
        // Builds the provider list for the URI first, then wraps it, passing ignoreNonAK through
        // unchanged.
        JindoCredentialProviderList providers = createCredentialProviderSet(uri, conf);
        return createCredentialContext(providers, ignoreNonAK);
    }

    /**
     * Only the prefix matters: a method value beginning with java- turns ignoreNonAK on. An unset
     * option, read as an empty string, or any other value turns it off.
     */
    public static CredentialContext createCredentialContext(URI uri, Configuration conf) throws IOException {
        // an authorization method starting with "java-" ignores non-AK providers
        if (conf.get("fs.dls.authorization.method", "").startsWith("java-")) {
            return createCredentialContext(uri, conf, true);
        }
        return createCredentialContext(uri, conf, false);
    }

    public static JindoCredentialProviderList createCredentialProviderSet(
            @Nullable URI binding,
            Configuration conf) throws IOException {
        // this will reject any user:secret entries in the URI
        LoginHelper.rejectSecretsInURIs(binding, conf);
        // Unlike lookupCredential, the namespace here is the raw URI host. A null binding gives an
        // empty namespace and so no per-namespace key; host lake1 gives
        // fs.dls.namespace.lake1.credentials.provider.
        String namespace = binding != null ? binding.getHost() : "";
        String namespaceKey = null;
        if (!StringUtils.isEmpty(namespace)) {
            namespaceKey =
                    "fs.dls.namespace." + namespace + ".credentials.provider";
        }
        List<Class<?>> classes = getCredentialProviderClasses(
                conf,
                "fs.dls.credentials.provider",
                namespaceKey,
                DLS_STANDARD_CREDENTIAL_PROVIDERS);
        // A new empty set is created on every call and handed to the inherited builder.
        JindoCredentialProviderList providerList = buildProviderList(
                binding,
                conf,
                "fs.dls.credentials.provider",
                classes,
                new HashSet<>());
        LOG.debug("For URI {}, using credential providers {}",
                binding, providerList);
        return providerList;
    }

    /**
     * Returns the namespace option's classes when that option holds a non-empty list. Otherwise it
     * returns the global option's classes, or defaultValues when the global option is absent.
     * Example: with only fs.dls.credentials.provider=TemporaryCredentialsProvider set, the
     * namespace lookup returns null because its default is null, and the global value is used. A
     * global option that is present but blank yields null, not the defaults.
     */
    public static List<Class<?>> getCredentialProviderClasses(
            final Configuration conf,
            final String key,
            final String namespaceKey,
            final List<Class<?>> defaultValues) throws IOException {
        List<Class<?>> credentialClasses = null;
        if (!StringUtils.isEmpty(namespaceKey)) {
            // if there is a namespace key, try to load the classes - or fail fast
            credentialClasses = loadCredentialProviderClasses(
                    conf,
                    namespaceKey,
                    null);
        }

        if (credentialClasses == null || credentialClasses.isEmpty()) {
            // either there was no namespace key, or there is but no custom value
            // in that namespace config: fall back to the base option
            credentialClasses = loadCredentialProviderClasses(conf,
                    key,
                    defaultValues.toArray(new Class<?>[defaultValues.size()]));
        }
        return credentialClasses;
    }

    /**
     * Turns an absent or empty result into null. Any RuntimeException raised while resolving
     * classes, including a wrapped ClassNotFoundException, becomes an IOException naming the
     * option and the cause.
     */
    public static List<Class<?>> loadCredentialProviderClasses(Configuration conf, String key,
                                                               Class<?>... defaultValue) throws IOException {
        try {
            Class<?>[] classes = getDeprecatedClasses(conf, key, defaultValue);
            if (classes == null || classes.length == 0) {
                // not found
                return null;
            }
            return Arrays.asList(classes);
        } catch (RuntimeException e) {
            // Unwraps one level so the message and cause show the underlying
            // ClassNotFoundException rather than its RuntimeException wrapper.
            Throwable c = e.getCause() != null ? e.getCause() : e;
            throw new IOException("From option " + key + ' ' + c, c);
        }
    }

    /**
     * Returns defaultValue unchanged only when the option is not set at all. Otherwise the value
     * is split on commas with trimming, and each entry is resolved in order. An entry equal to a
     * legacy name or a provider's simple name is replaced by that provider's full class name; any
     * other entry is loaded as written. Example: " SimpleCredentialsProvider ,
     * com.example.MyProvider" yields SimpleCredentialsProvider.class and then MyProvider loaded by
     * name.
     */
    public static Class<?>[] getDeprecatedClasses(
            Configuration conf,
            String name,
            Class<?>... defaultValue) {
        // getRaw is used only to tell an unset option from a set one, before any variable
        // expansion.
        String valueString = conf.getRaw(name);
        if (null == valueString) {
            return defaultValue;
        }
        String[] classnames = conf.getTrimmedStrings(name);
        try {
            Class<?>[] classes = new Class[classnames.length];
            for (int i = 0; i < classnames.length; i++) {
                String classname = classnames[i];
                if (DEPRECATED_SIMPLE_CREDENTIAL.equals(classnames[i])
                        || SimpleCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = SimpleCredentialsProvider.class.getName();
                } else if (DEPRECATED_ENV_CREDENTIAL.equals(classnames[i])
                        || EnvironmentVariableCredentialsProvider.class.getSimpleName().equals(classnames[i])) {
                    classname = EnvironmentVariableCredentialsProvider.class.getName();
                } else if (DEPRECATED_COMMON_CREDENTIAL.equals(classnames[i])
                        || CommonCredentialsProvider.class.getSimpleName()
                        .equals(classnames[i])) {
                    classname = CommonCredentialsProvider.class.getName();
                } else if (DEPRECATED_TMP_CREDENTIAL.equals(classnames[i])
                        || TemporaryCredentialsProvider.class.getSimpleName()
                        .equals(classnames[i])) {
                    classname = TemporaryCredentialsProvider.class.getName();
                } else if (DEPRECATED_ECS_CREDENTIAL.equals(classnames[i])
                        || EcsStsCredentialsProvider.class.getSimpleName()
                        .equals(classnames[i])) {
                    classname = EcsStsCredentialsProvider.class.getName();
                } else if (DEPRECATED_EMR_CREDENTIAL.equals(classnames[i])
                        || EmrStsCredentialsProvider.class.getSimpleName()
                        .equals(classnames[i])) {
                    classname = EmrStsCredentialsProvider.class.getName();
                } else if (DEPRECATED_CUSTOM_CREDENTIAL.equals(classnames[i])
                        || CustomCredentialsProvider.class.getSimpleName()
                        .equals(classnames[i])) {
                    classname = CustomCredentialsProvider.class.getName();
                } else if (DEPRECATED_CUPID_CREDENTIAL.equals(classnames[i])
                        || CupidStsCredentialsProvider.class.getSimpleName()
                        .equals(classnames[i])) {
                    classname = CupidStsCredentialsProvider.class.getName();
                } else if (RangerCredentialsProvider.class.getSimpleName()
                        .equals(classnames[i])) {
                    classname = RangerCredentialsProvider.class.getName();
                } else if (AssumeRoleStsCredentialsProvider.class.getSimpleName()
                        .equals(classnames[i])) {
                    classname = AssumeRoleStsCredentialsProvider.class.getName();
                }
                // One unknown name fails the whole list; no partial result is returned.
                classes[i] = conf.getClassByName(classname);
            }
            return classes;
        } catch (ClassNotFoundException e) {
            // Wrapped so the method declares no checked exception; loadCredentialProviderClasses
            // turns it back into an IOException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Delegates to the inherited propagateBucketOptions with fs.dls. as the base prefix and
     * fs.dls.namespace. as the per-namespace prefix.
     */
    public static Configuration propagateNamespaceOptions(Configuration source, String namespace) {
        return propagateBucketOptions(source, namespace,
                "fs.dls.",
                "fs.dls.namespace.");
    }

    public static void patchSecurityCredentialProviders(Configuration conf) {
        patchSecurityCredentialProviders(conf,
                "fs.dls.security.credential.provider.path");
    }

    public static String getNamespaceName(URI uri) {
        return getBucketName(uri);
    }

    /**
     * Splits the host at its first dot into namespace and endpoint. The endpoint then comes from
     * the URI, fs.dls.namespace.<namespace>.endpoint or fs.dls.endpoint, in that order of
     * precedence. Example: host lake1.ep.example gives namespace lake1 and endpoint ep.example. If
     * fs.dls.namespace.lake1.endpoint is other.example the call fails; if it equals ep.example or
     * is unset, ep.example is returned. A host without a dot, such as lake1, leaves the endpoint
     * to configuration.
     */
    public static String getEndpoint(Configuration conf, URI uri) throws IOException {
        String endpoint = null;
        String endpointFromUri = null;
        String host = uri.getHost();
        String namespace = null;
        if (!StringUtils.isEmpty(host)) {
            if (host.contains(".")) {
                // Only the first dot splits the host; everything after it, further dots included,
                // is the endpoint.
                endpointFromUri = host.substring(host.indexOf(".") + 1);
                namespace = host.substring(0, host.indexOf("."));
            } else {
                namespace = host;
            }
        }
        String endpointFromNamespaceConfig =
                getEndpointFromNamespaceConfig("fs.dls.namespace.", conf, namespace);
        // When both sources give a value they must match exactly; a mismatch is an error rather
        // than a silent choice between them.
        if (!StringUtils.isEmpty(endpointFromUri) && !StringUtils.isEmpty(endpointFromNamespaceConfig)) {
            if (!endpointFromUri.equals(endpointFromNamespaceConfig)) {
                throw new IOException("the endpoint in config with namespace prefix : " + endpointFromNamespaceConfig
                        + " and in uri " + endpointFromUri + " is different.");
            } else {
                endpoint = endpointFromUri;
            }
        } else {
            if (!StringUtils.isEmpty(endpointFromUri)) {
                endpoint = endpointFromUri;
            } else {
                if (!StringUtils.isEmpty(endpointFromNamespaceConfig)) {
                    endpoint = endpointFromNamespaceConfig;
                } else {
                    // The global option is the last resort, read only after both the URI and the
                    // per-namespace values turn out empty.
                    endpoint = getConfig(conf, "fs.dls.endpoint");
                }
            }
        }
        // Fails when no source gives a value, so callers never receive null or an empty endpoint.
        if (StringUtils.isEmpty(endpoint)) {
            throw new IOException("Failed to get endpoint, " +
                    "the endpoint should be non-empty, please check your configuration.");
        }
        return endpoint;
    }

    private static String getEndpointFromNamespaceConfig(String prefix, Configuration conf,
                                                         String namespace) {
        // Builds a key such as fs.dls.namespace.lake1.endpoint; getTrimmed strips whitespace and
        // returns null when the key is unset.
        String namespacePrefix = prefix + namespace + '.';
        String key = namespacePrefix + "endpoint";
        String value = conf.getTrimmed(key);
        return value;
    }
}
