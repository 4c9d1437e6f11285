/*
 * Creates and initialises a credentials provider chosen by configuration. For meta tokens it may
 * first rewrite the caller's Properties from the akMode setting. It then reads credential.provider
 * under the meta or data prefixes, maps legacy class names to current ones and falls back to
 * SimpleCredentialsProvider when nothing is set. Finally it loads the class reflectively and calls
 * init with the original prefix and token class, so the returned provider is ready to use.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.util.Arrays;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DataLakeConfig;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfConstants;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory class for DLF credentials provider
 */
public class DlfCredentialsProviderFactory {

    private static final Logger LOG = LoggerFactory.getLogger(DlfCredentialsProviderFactory.class);

    public static <T extends DlfToken> DlfCredentialsProvider<T> createDlfCredentialsProvider(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("==> DlfCredentialsProviderFactory.createDlfCredentialsProvider()");
        }
        // A null Properties is rejected up front because preProcessForAkMode, the lookups and the
        // provider's init all read it.
        if (properties == null) {
            throw new IllegalArgumentException("properties cannot be null");
        }

        String[] propertyPrefixes = null;
        if (dlfTokenClazz == DlfMetaToken.class) {

            // For meta tokens, preProcessForAkMode runs before the provider name is read, so any
            // property it writes is already present when the lookup below runs.
            propertyPrefixes = Arrays.stream(DlfConstants.META_TOKEN_PROVIDER_PREFIX).map(prefix -> propertyPrefix + prefix).toArray(String[]::new);

            // only meta tokens need the ak mode preprocessing
            preProcessForAkMode(properties);
        } else {
            propertyPrefixes = Arrays.stream(DlfConstants.DATA_TOKEN_PROVIDER_PREFIX).map(prefix -> propertyPrefix + prefix).toArray(String[]::new);
        }

        String credentialsProviderImpl = PropertiesUtil.getProperty(properties, "credential.provider", propertyPrefixes);

        // for backward compatibility, map the old package name to the current one
        if (StringUtils.startsWithIgnoreCase(credentialsProviderImpl, "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential.")) {
            // Example: a name ending in common.credential.SimpleCredentialsProvider under the old
            // package becomes the same class under the credential package.
            credentialsProviderImpl = credentialsProviderImpl.replace("org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential.",
                    "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.");
        }

        // This runs after the package mapping, so the deprecated EMR name is redirected to
        // EcsStsCredentialsProvider whichever package spelling was configured.
        if ("org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.EmrStsCredentialsProvider".equals(credentialsProviderImpl)) {
            LOG.warn("org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.EmrStsCredentialsProviderECS credential provider is deprecated.");
            credentialsProviderImpl = EcsStsCredentialsProvider.class.getCanonicalName();
        }

        // A missing key also lands here: startsWithIgnoreCase and equals are both false for null,
        // so a null name reaches this check unchanged and gets the default.
        if (StringUtils.isEmpty(credentialsProviderImpl)) {
            LOG.error("Credentials provider not specified. " +
                    "Using default credentials provider: com.aliyun.datalake.credential.SimpleCredentialsProvider");
            credentialsProviderImpl = "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.SimpleCredentialsProvider";
        }

        DlfCredentialsProvider<T> provider = null;
        try {
            @SuppressWarnings("unchecked")
            Class<DlfCredentialsProvider<T>> providerClass =
                    (Class<DlfCredentialsProvider<T>>) Class.forName(credentialsProviderImpl);

            // Class.newInstance needs an accessible no-argument constructor. Any reflective
            // failure, or a class that fails the cast to DlfCredentialsProvider, is wrapped in a
            // RuntimeException naming the class.
            provider = providerClass.newInstance();
        } catch (Exception excp) {
            LOG.error("Failed to instantiate credentials provider of type '" + credentialsProviderImpl + "'", excp);
            throw new RuntimeException("Failed to instantiate credentials provider of type '" +
                    credentialsProviderImpl + "'", excp);
        }

        // init receives the caller's single prefix rather than the derived prefixes, because each
        // provider derives its own.
        provider.init(properties, propertyPrefix, dlfTokenClazz);

        if (LOG.isDebugEnabled()) {
            LOG.debug("<== DlfCredentialsProviderFactory.createDlfCredentialsProvider(): " + provider);
        }

        return provider;
    }

    /**
     * Rewrites conf in place, so the change outlives this call. It does nothing unless
     * PropertiesUtil.isV1 accepts the configuration and dlf.catalog.akMode is non-empty.
     */
    private static void preProcessForAkMode(Properties conf) {
        if (!PropertiesUtil.isV1(conf)) {
            return;
        }

        String akModeStr = PropertiesUtil.getProperty(conf, "dlf.catalog.akMode");
        if (StringUtils.isEmpty(akModeStr)) {
            return;
        }

        // valueOf accepts only an exact enum constant name; any other text throws
        // IllegalArgumentException out of the factory.
        DataLakeConfig.AKMode akMode = DataLakeConfig.AKMode.valueOf(akModeStr);

        // The name of the environment variable is configurable, and DLF_STS_TOKEN_FILE_PATH is its
        // default.
        String stsTokenPathEnv = PropertiesUtil.getPropertyIgnoreCase(conf, "dlf.catalog.sts.path.env", "DLF_STS_TOKEN_FILE_PATH");

        String stsTokenFilePath = System.getenv(stsTokenPathEnv);

        // A non-empty token directory in the environment overrides any akMode and selects the
        // file-reading custom provider. Otherwise MANUAL picks the simple provider with or without
        // a security token, EMR_AUTO picks the ECS STS provider, and any other mode leaves conf
        // untouched.
        if (StringUtils.isNotEmpty(stsTokenFilePath) || akMode == DataLakeConfig.AKMode.STS_ENV) {
            conf.setProperty("dlf.credential.provider", DlfCustomCredentialsProvider.class.getCanonicalName());
        } else if (akMode == DataLakeConfig.AKMode.MANUAL) {
            String stsToken = PropertiesUtil.getProperty(conf, "securityToken",
                    DlfConstants.META_TOKEN_PROVIDER_PREFIX);

            if (StringUtils.isEmpty(stsToken)) {
                conf.setProperty("dlf.credential.provider", SimpleCredentialsProvider.class.getCanonicalName());
            } else {
                conf.setProperty("dlf.credential.provider", SimpleStsCredentialsProvider.class.getCanonicalName());
            }
        } else if (akMode == DataLakeConfig.AKMode.EMR_AUTO) {
            // the mode is read but its value is not used
            Boolean.parseBoolean(PropertiesUtil.getProperty(conf, "dlf.catalog.sts.isNewMode"));
            conf.setProperty("dlf.credential.provider", EcsStsCredentialsProvider.class.getCanonicalName());
        }
    }


}
