/*
 * Builds a credentials provider chosen by configuration. The class name is read from the
 * properties under propertyPrefix + "credential.provider" and loaded by reflection. An instance is
 * created through its no-argument constructor and then initialised with the same properties,
 * prefix and token class. Because init has already run, the returned provider is ready to use.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfCredentialsProviderFactory {
    private static final Logger LOG = LoggerFactory.getLogger(DlfCredentialsProviderFactory.class);

    public static <T extends DlfToken> DlfCredentialsProvider<T> createDlfCredentialsProvider(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("==> DlfCredentialsProviderFactory.createDlfCredentialsProvider(" + properties + ")");
        }

        if (properties == null) {
            throw new IllegalArgumentException("properties cannot be null");
        }

        // Key lookup ignores case. With prefix "dlf.tokenCache.meta." the key read is
        // "dlf.tokenCache.meta.credential.provider". An absent or empty value is logged at error
        // level and falls back to DlfTokenCredentialsProvider rather than failing.
        String credentialsProviderImpl = PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "credential.provider");
        if (StringUtils.isEmpty(credentialsProviderImpl)) {
            LOG.error("Value for property[{}] was null or empty. Unexpected! Will use credentials provider of type[{}]", propertyPrefix + "credential.provider", DlfTokenCredentialsProvider.class.getCanonicalName());

            credentialsProviderImpl = DlfTokenCredentialsProvider.class.getCanonicalName();
        }

        DlfCredentialsProvider<T>         provider;

        try {
            @SuppressWarnings("unchecked")
            Class<DlfCredentialsProvider<T>> providerClass = (Class<DlfCredentialsProvider<T>>) Class.forName(credentialsProviderImpl);

            // Each of these failures is logged and rethrown as an unchecked RuntimeException: an
            // unknown class name, a class without a public no-argument constructor, or a
            // constructor that throws. A class that does not implement DlfCredentialsProvider
            // fails the implicit cast on this assignment and takes the same path.
            provider = providerClass.newInstance();
        } catch (Exception excp) {
            LOG.error("Failed to instantiate credentials provider of type '" + credentialsProviderImpl + "'", excp);

            throw new RuntimeException("Failed to instantiate credentials provider of type '" + credentialsProviderImpl + "'", excp);
        }

        // init runs outside the try block, so exceptions it throws reach the caller unwrapped.
        provider.init(properties, propertyPrefix, dlfTokenClazz);

        if (LOG.isDebugEnabled()) {
            LOG.debug("<== DlfCredentialsProviderFactory.createDlfCredentialsProvider(" + properties + "): " + provider);
        }

        return provider;
    }
}
