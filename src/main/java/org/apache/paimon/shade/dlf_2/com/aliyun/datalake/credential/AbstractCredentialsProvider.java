/*
 * Serves DLF tokens from a shared in-memory cache and, on a miss, has a subclass fetch a fresh one
 * and stores it back. init must run first: it sets up DlfTokenLocalCache, records whether meta or
 * data tokens are served, and derives the property prefixes and the minimum remaining lifetime.
 * getCredentials checks the cache, builds an identifier, calls getCredentialsInternal and then
 * writes the result to the cache. Meta tokens are keyed by user name and data tokens by user name
 * plus inner resource; any other token class raises RuntimeException.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential;

import java.util.Arrays;
import java.util.Date;
import java.util.Optional;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfTokenLocalCache;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.constant.DlfConstants;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCredentialsProvider<T extends DlfToken> implements DlfCredentialsProvider<T> {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractCredentialsProvider.class);

    protected Class<T> dlfTokenClazz;
    protected Properties properties;
    /**
     * Built in init by appending each entry of the meta or data prefix constant to the caller's
     * prefix; subclasses look up their own settings under these prefixes.
     */
    protected String[] propertyPrefixes;
    /**
     * Seconds of validity a cached token must still have to be reused, read from
     * min.duration.seconds with a default of 3600; a non-numeric value makes init throw
     * NumberFormatException.
     */
    protected long defaultMinDurationSeconds;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz) {
        //init DlfTokenLocalCache
        DlfTokenLocalCache.initIfNot(properties);

        this.dlfTokenClazz = dlfTokenClazz;
        this.properties = properties;
        // The Class objects are compared by identity, so only DlfMetaToken selects the meta
        // prefixes and every other class gets the data prefixes.
        if (dlfTokenClazz == DlfMetaToken.class) {
            propertyPrefixes = Arrays.stream(DlfConstants.META_TOKEN_PROVIDER_PREFIX).map(prefix -> propertyPrefix + prefix).toArray(String[]::new);
        } else {
            propertyPrefixes = Arrays.stream(DlfConstants.DATA_TOKEN_PROVIDER_PREFIX).map(prefix -> propertyPrefix + prefix).toArray(String[]::new);
        }
        defaultMinDurationSeconds = Long.parseLong(PropertiesUtil.getProperty(properties, "min.duration.seconds", "3600", propertyPrefixes));
    }

    @Override
    public T  getCredentials(DlfAuthContext dlfAuthContext) {

        //fetch token from memory cache and check its expiration
        T token = getCredentialsFromMemoryCache(dlfAuthContext);
        // On a miss the fetched token is always written to the cache, so later calls for the same
        // user, and for data tokens the same resource, can reuse it while it is still fresh
        // enough.
        if (token == null) {
            //build identifier for the token type
            String identifier = buildIdentifier(dlfAuthContext);

            token = getCredentialsInternal(dlfAuthContext, identifier);

            //update token into dlfTokenLocalCache
            updateCredentialsToMemoryCache(dlfAuthContext, token);
        }

        return token;
    }

    private T getCredentialsFromMemoryCache(DlfAuthContext dlfAuthContext) {

        // A per-request minimum overrides the configured default. Example with 3600: a cached
        // token expiring 30 minutes from now fails the check and is refetched, while one expiring
        // in two hours is returned.
        Long minDurationSeconds = dlfAuthContext.getMinDurationSeconds() == null ? defaultMinDurationSeconds : dlfAuthContext.getMinDurationSeconds();

        if (dlfTokenClazz == DlfMetaToken.class) {

            Optional<DlfMetaToken> cachedTokenOpt = DlfTokenLocalCache.getMetaToken(dlfAuthContext.getUserName());

            // A cached token with no expiration is never reused; the current time plus the
            // minimum, in milliseconds, must fall before its expiration.
            if (cachedTokenOpt.isPresent()
                    && cachedTokenOpt.get().getExpiration() != null
                    && cachedTokenOpt.get().getExpiration().after(new Date(System.currentTimeMillis() + minDurationSeconds * 1000L))) {

                LOG.info("get meta token from cache, userName: {}, expiration: {}", dlfAuthContext.getUserName(), cachedTokenOpt.get().getExpiration());
                return (T) cachedTokenOpt.get();
            }
        } else if (dlfTokenClazz == DlfDataToken.class) {

            Optional<DlfDataToken> cachedTokenOpt = DlfTokenLocalCache.getDataToken(dlfAuthContext.getUserName(), dlfAuthContext.getDlfInnerResource());

            if (cachedTokenOpt.isPresent()
                    && cachedTokenOpt.get().getExpiration() != null
                    && cachedTokenOpt.get().getExpiration().after(new Date(System.currentTimeMillis() + minDurationSeconds * 1000L))) {

                LOG.info("get data token from cache, userName: {}, dlfInnerResource: {}, expiration: {}",
                        dlfAuthContext.getUserName(),
                        dlfAuthContext.getDlfInnerResource(),
                        cachedTokenOpt.get().getExpiration());

                return (T) cachedTokenOpt.get();
            }
        } else {
            // An unsupported token class fails here on the first getCredentials call, before any
            // fetch or cache write happens.
            throw new RuntimeException("not support token type");
        }

        return null;
    }

    private void updateCredentialsToMemoryCache(DlfAuthContext dlfAuthContext, T token) {

        if (dlfTokenClazz == DlfMetaToken.class) {
            DlfTokenLocalCache.updateMetaToken(dlfAuthContext.getUserName(), (DlfMetaToken) token);
        } else if (dlfTokenClazz == DlfDataToken.class) {
            DlfTokenLocalCache.updateDataToken(dlfAuthContext.getUserName(), dlfAuthContext.getDlfInnerResource(), (DlfDataToken) token);
        } else {
            throw new RuntimeException("not support token type");
        }
    }


    /**
     * Subclasses fetch a fresh token for the context; identifier is the meta- or data-specific key
     * that buildIdentifier produced from the user name and resource.
     */
    protected abstract T getCredentialsInternal(DlfAuthContext dlfAuthContext, String identifier);

    private String buildIdentifier(DlfAuthContext dlfAuthContext) {
        if (dlfTokenClazz == DlfMetaToken.class) {
            return IdentifierUtil.getMetaTokenIdentifier(dlfAuthContext.getUserName());
        } else if (dlfTokenClazz == DlfDataToken.class) {
            return IdentifierUtil.getDataTokenIdentifier(dlfAuthContext.getUserName(), dlfAuthContext.getDlfInnerResource());
        } else {
            throw new RuntimeException("not support token type");
        }
    }

}
