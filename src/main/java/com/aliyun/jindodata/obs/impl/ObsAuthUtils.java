/*
 * Resolves OBS credentials and endpoints from Hadoop configuration by passing the "fs.obs."
 * prefixes to the generic AuthUtils helpers. lookupCredential reads key id, secret and token for a
 * bucket through lookupPassword. createCredentialProviderSet builds a provider chain whose
 * standard entry is SimpleCredentialsProvider, and createCredentialContext condenses that chain's
 * result. SimpleCredentialsProvider calls back into getAccessKeys, so the standard chain ends in
 * the same password lookup. getEndpoint chooses between the URI host, the bucket config and the
 * global key.
 */
package com.aliyun.jindodata.obs.impl;

import com.aliyun.jindodata.auth.JindoCredentialProviderList;
import com.aliyun.jindodata.auth.JindoMarshalledCredentials;
import com.aliyun.jindodata.common.JindoHadoopSystem;
import com.aliyun.jindodata.context.CredentialContext;
import com.aliyun.jindodata.obs.JindoObsConstant;
import com.aliyun.jindodata.obs.auth.SimpleCredentialsProvider;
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

public class ObsAuthUtils extends AuthUtils {
    static final Logger LOG = LoggerFactory.getLogger(ObsAuthUtils.class);

    public static JindoMarshalledCredentials lookupCredential(
            URI binding,
            Configuration conf)
            throws IOException {

        // A null URI means no bucket is known.
        String bucket = binding != null ? getBucketName(binding) : "";

        // Drop credential providers that are incompatible with JindoHadoopSystem.
        Configuration leanConf =
                ProviderUtils.excludeIncompatibleCredentialProviders(
                        conf, JindoHadoopSystem.class);

        // The lookup runs on the filtered leanConf rather than the caller's conf.
        JindoMarshalledCredentials creds = lookupCredential(bucket, leanConf);
        return creds;
    }

    public static LoginHelper.Login getAccessKeys(URI name, Configuration conf) throws IOException {
        JindoMarshalledCredentials creds = lookupCredential(name, conf);
        LoginHelper.Login login = new LoginHelper.Login(
                creds.getAccessKeyId(),
                creds.getAccessKeySecret(),
                creds.getSecurityToken());
        return login;
    }

    public static JindoMarshalledCredentials lookupCredential(
            String bucket,
            Configuration conf)
            throws IOException {
        // The three lookups share bucket and configuration; only the base key differs.
        String accessKeyId = lookupObsPassword(bucket, conf, JindoObsConstant.OBS_ACCESS_KEY_ID);
        String accessKeySecret = lookupObsPassword(bucket, conf, JindoObsConstant.OBS_ACCESS_KEY_SECRET);
        String securityToken = lookupObsPassword(bucket, conf, JindoObsConstant.OBS_SECURITY_TOKEN);

        return new JindoMarshalledCredentials(accessKeyId, accessKeySecret, securityToken);
    }

    public static String lookupObsPassword(
            String bucket,
            Configuration conf,
            String baseKey)
            throws IOException {
        // Supplying "fs.obs." as the prefix lets the generic lookupPassword resolve OBS keys.
        return lookupPassword(bucket, conf, baseKey, JindoObsConstant.FS_OBS_PREFIX);
    }

    /**
     * The standard list holds only SimpleCredentialsProvider and is unmodifiable, so callers
     * cannot add to it.
     */
    public static final List<Class<?>> OBS_STANDARD_CREDENTIAL_PROVIDERS =
            Collections.unmodifiableList(
                    Arrays.asList(
                            SimpleCredentialsProvider.class));

    public static JindoCredentialProviderList createCredentialProviderSet(
            @Nullable URI binding,
            Configuration conf,
            String schema)
            throws IOException {
        // The schema argument is dropped; the two-argument overload does the work.
        return createCredentialProviderSet(binding, conf);
    }

    public static JindoCredentialProviderList createCredentialProviderSet(
            @Nullable URI binding,
            Configuration conf)
            throws IOException {
        LoginHelper.rejectSecretsInURIs(binding, conf);

        // The bucket is the host up to its first dot, as in getEndpoint. For host "b1.ep", the key
        // is "fs.obs.bucket.b1.credentials.provider".
        String bucket = binding != null ? getBucketName(binding) : "";
        String bucketKey = null;

        // Without a bucket, bucketKey stays null and only the global fs.obs.credentials.provider
        // key is passed. With bucket "b1", "fs.obs.bucket.b1.credentials.provider" is passed too.
        if (!StringUtils.isEmpty(bucket)) {
            bucketKey = JindoObsConstant.FS_OBS_BUCKET_PREFIX + bucket + ".credentials.provider";
        }
        JindoCredentialProviderList providerList =
                buildProviderList(binding, conf,
                        JindoObsConstant.OBS_CREDENTIALS_PROVIDER,
                        bucketKey,
                        OBS_STANDARD_CREDENTIAL_PROVIDERS,
                        new HashSet<>());
        LOG.debug("For URI {}, using credential providers {}", binding, providerList);
        return providerList;
    }

    public static CredentialContext createCredentialContext(
            URI binding,
            Configuration conf,
            boolean ignoreNonAK)
            throws IOException {
        JindoCredentialProviderList providers =
                createCredentialProviderSet(binding, conf);
        // ignoreNonAK is forwarded unchanged; the two-argument overload below always passes false.
        return AuthUtils.createCredentialContext(providers, ignoreNonAK);
    }

    public static CredentialContext createCredentialContext(
            URI binding,
            Configuration conf)
            throws IOException {
        return createCredentialContext(binding, conf, false);
    }

    public static Configuration propagateBucketOptions(
            Configuration source,
            String bucket) {
        return propagateBucketOptions(source, bucket,
                JindoObsConstant.FS_OBS_PREFIX, JindoObsConstant.FS_OBS_BUCKET_PREFIX);
    }

    public static void patchSecurityCredentialProviders(Configuration conf) {
        patchSecurityCredentialProviders(conf,
                JindoObsConstant.OBS_SECURITY_CREDENTIAL_PROVIDER_PATH);
    }

    /**
     * Splits the host at its first dot. For host "b1.region-ep", the URI endpoint is "region-ep"
     * and the bucket is "b1". A dotless host is all bucket with no URI endpoint.
     */
    public static String getEndpoint(Configuration conf, URI fsUri) throws IOException {
        String endpoint = null;
        String endpointFromUri = null;

        String host = fsUri.getHost();
        String bucket = null;
        if (!StringUtils.isEmpty(host)) {
            if (host.contains(".")) {
                endpointFromUri = host.substring(host.indexOf(".") + 1);
                bucket = host.substring(0, host.indexOf("."));
            } else {
                bucket = host;
            }
        }

        // If the host is empty, bucket stays null, and string concatenation then produces the key
        // "fs.obs.bucket.null.endpoint".
        String endpointFromBucketConfig = getEndpointFromBucketConfig(JindoObsConstant.FS_OBS_BUCKET_PREFIX, conf, bucket);
        // When the URI and the bucket config both name an endpoint, they must match exactly. For
        // example, URI endpoint "epA" with bucket config "epB" throws IOException.
        if (!StringUtils.isEmpty(endpointFromUri) && !StringUtils.isEmpty(endpointFromBucketConfig)) {
            if (!endpointFromUri.equals(endpointFromBucketConfig)) {
                throw new IOException("the endpoint in config with bucket prefix : " + endpointFromBucketConfig
                        + " and in uri " + endpointFromUri + " is different.");
            } else {
                endpoint = endpointFromUri;
            }
        } else if (!StringUtils.isEmpty(endpointFromUri)) {
            endpoint = endpointFromUri;
        } else if (!StringUtils.isEmpty(endpointFromBucketConfig)) {
            endpoint = endpointFromBucketConfig;
        } else {
            // The global fs.obs.endpoint is used only when neither the URI nor the bucket config
            // gives an endpoint.
            endpoint = getConfig(conf, JindoObsConstant.OBS_ENDPOINT);
        }

        return endpoint;
    }


    private static String getEndpointFromBucketConfig(
            String prefix,
            Configuration conf,
            String bucket) {
        String bucketPrefix = prefix + bucket + '.';
        String key = bucketPrefix + "endpoint";
        // getTrimmed strips surrounding whitespace and returns null for an unset key, which
        // getEndpoint treats as empty through StringUtils.isEmpty.
        String value = conf.getTrimmed(key);
        return value;
    }
}
