/*
 * Returns tokens of one configured kind, meta or data, reusing a process-wide local cache before
 * asking a subclass for a new one. init must run first: it sets up the shared cache, records the
 * token class and properties, and reads the default minimum remaining lifetime. On a cache miss
 * getCredentials builds an identifier, calls getCredentialsInternal and stores the result under
 * the same user, plus resource for data tokens. Any other token class makes these steps throw
 * RuntimeException.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.credential;

import java.util.Date;
import java.util.Optional;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfDataToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfMetaToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfToken;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfTokenLocalCache;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfAuthContext;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.util.PropertiesUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCredentialsProvider<T extends DlfToken> implements DlfCredentialsProvider<T> {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractCredentialsProvider.class);

    /**
     * Compared with == against the two supported classes, so a subclass of either token type is
     * rejected.
     */
    protected Class<T> dlfTokenClazz;
    protected Properties properties;
    protected String propertyPrefix;
    // default 3600 second.
    protected long defaultMinDurationSeconds;

    @Override
    public void init(Properties properties, String propertyPrefix, Class<T> dlfTokenClazz) {
        // init dlf token local cache
        DlfTokenLocalCache.initIfNot(properties);
        this.dlfTokenClazz = dlfTokenClazz;
        this.properties = properties;
        this.propertyPrefix = propertyPrefix;
        // A non-numeric value makes Long.parseLong throw NumberFormatException, so init fails.
        this.defaultMinDurationSeconds = Long.parseLong(PropertiesUtil.getPropertyIgnoreCase(properties, propertyPrefix + "min.duration.seconds", "3600"));
    }

    @Override
    public T getCredentials(DlfAuthContext dlfAuthContext) {
        // A hit returns at once without building an identifier or calling the subclass.
        T token = getCredentialsFromMemoryCache(dlfAuthContext);
        if (token == null) {
            String identifier = buildIdentifier(dlfAuthContext);
            // If the subclass throws, nothing is cached and the exception reaches the caller; any
            // returned token is cached without an expiry check.
            token = getCredentialsInternal(dlfAuthContext, identifier);
            updateCredentialsToMemoryCache(dlfAuthContext, token);
        }
        return token;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    @Override
    public String getPropertyPrefix() {
        return propertyPrefix;
    }

    private T getCredentialsFromMemoryCache(DlfAuthContext dlfAuthContext) {
        // The context value overrides the configured default; e.g. with 3600, a cached token
        // expiring in 30 minutes fails the check below, since its expiry is not after now plus
        // 3,600,000 ms, so a fresh one is fetched.
        Long minDurationSeconds = dlfAuthContext.getMinDurationSeconds() == null ? defaultMinDurationSeconds : dlfAuthContext.getMinDurationSeconds();
        // get dlf meta token from local cache.
        if (dlfTokenClazz == DlfMetaToken.class) {
            Optional<DlfMetaToken> cachedTokenOpt = DlfTokenLocalCache.getMetaToken(dlfAuthContext.getUserName());
            // check if the cached credential is expiring
            if (cachedTokenOpt.isPresent() && (cachedTokenOpt.get().getExpiration() == null
                    || (cachedTokenOpt.get().getExpiration().after(new Date(System.currentTimeMillis() + minDurationSeconds * 1000))))) {
                // Reached for a token with no expiration, which is reused indefinitely, or one
                // that outlives the window; the unchecked cast holds because the class is
                // DlfMetaToken here.
                return (T) cachedTokenOpt.get();
            }
        } else {
            if (dlfTokenClazz == DlfDataToken.class) {
                // get dlf data token from local cache.
                Optional<DlfDataToken> cachedTokenOpt = DlfTokenLocalCache.getDataToken(dlfAuthContext.getUserName(), dlfAuthContext.getDlfInnerResource());
                // check if the cached credential is expiring
                if (cachedTokenOpt.isPresent() && (cachedTokenOpt.get().getExpiration() == null
                        || (cachedTokenOpt.get().getExpiration().after(new Date(System.currentTimeMillis() + minDurationSeconds * 1000))))) {
                    // Same rule as for meta tokens, but the key also includes the context's inner
                    // resource, so one user can hold a separate token per resource.
                    return (T) cachedTokenOpt.get();
                }
            } else {
                throw new RuntimeException("not support token type");
            }
        }
        // Null signals a miss: nothing cached, or the cached token expires within the minimum
        // window.
        return null;
    }

    /**
     * Writes under the same key that getCredentialsFromMemoryCache reads, so the next call for
     * this user and resource can hit.
     */
    private void updateCredentialsToMemoryCache(DlfAuthContext dlfAuthContext, T token) {
        if (dlfTokenClazz == DlfMetaToken.class) {
            // update dlf meta token to local cache.
            DlfTokenLocalCache.updateMetaToken(dlfAuthContext.getUserName(), (DlfMetaToken) token);
        } else {
            if (dlfTokenClazz == DlfDataToken.class) {
                // update dlf data token to local cache.
                DlfTokenLocalCache.updateDataToken(dlfAuthContext.getUserName(), dlfAuthContext.getDlfInnerResource(), (DlfDataToken) token);
            } else {
                throw new RuntimeException("not support token type");
            }
        }
    }


    protected abstract T getCredentialsInternal(DlfAuthContext dlfAuthContext, String identifier);

    /**
     * Uses the same user and resource fields as the cache key.
     */
    private String buildIdentifier(DlfAuthContext dlfAuthContext) {
        if (dlfTokenClazz == DlfMetaToken.class) {
            return IdentifierUtil.getMetaTokenIdentifier(dlfAuthContext.getUserName());
        } else {
            if (dlfTokenClazz == DlfDataToken.class) {
                return IdentifierUtil.getDataTokenIdentifier(dlfAuthContext.getUserName(), dlfAuthContext.getDlfInnerResource());
            } else {
                throw new RuntimeException("not support token type");
            }
        }
    }
}
