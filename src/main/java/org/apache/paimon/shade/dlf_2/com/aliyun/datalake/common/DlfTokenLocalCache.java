/*
 * Keeps meta tokens keyed by user and data tokens keyed by user and resource in two static Guava
 * caches bounded by entry count. Both keys come from IdentifierUtil, so every blank user name maps
 * to one shared key. initIfNot swaps in new caches once, sized from the given properties, and
 * anything cached before that call is dropped.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Optional;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.DlfInnerResource;

/**
 * Process-wide cache of meta tokens by user and of data tokens by user and resource. Its sizes
 * come from the properties of the first initIfNot call.
 */
public class DlfTokenLocalCache {

    /**
     * Each cache holds 1000 entries until initIfNot runs; the cache evicts entries beyond that
     * limit.
     */
    private static Cache<String, DlfMetaToken> metaTokens = CacheBuilder.newBuilder().maximumSize(1000).build();
    private static Cache<String, DlfDataToken> dataTokens = CacheBuilder.newBuilder().maximumSize(1000).build();
    /**
     * volatile lets the unlocked first check see a finished init, and the second check inside the
     * lock stops two threads from both rebuilding the caches.
     */
    private static volatile boolean inited = false;

    public static void initIfNot(Properties properties) {
        if (!inited) {
            synchronized (DlfTokenLocalCache.class) {
                if (!inited) {
                    // Each size must parse as a long, otherwise NumberFormatException escapes and
                    // inited stays false, so a later call tries again.
                    metaTokens = CacheBuilder.newBuilder()
                            .maximumSize(Long.parseLong(properties.getProperty("dlf.tokenCache.meta.memory.cache.size", "1000")))
                            .build();
                    dataTokens = CacheBuilder.newBuilder()
                            .maximumSize(Long.parseLong(properties.getProperty("dlf.tokenCache.data.memory.cache.size", "1000")))
                            .build();
                    inited = true;
                }
            }
        }
    }

    public static Optional<DlfMetaToken> getMetaToken(String userName) {
        return Optional.ofNullable(metaTokens.getIfPresent(IdentifierUtil.getMetaTokenIdentifier(userName)));
    }

    public static void updateMetaToken(String userName, DlfMetaToken token) {
        metaTokens.put(IdentifierUtil.getMetaTokenIdentifier(userName), token);
    }

    public static Optional<DlfDataToken> getDataToken(String userName, DlfInnerResource dlfInnerResource) {
        return Optional.ofNullable(dataTokens.getIfPresent(IdentifierUtil.getDataTokenIdentifier(userName, dlfInnerResource)));
    }

    public static void updateDataToken(String userName, DlfInnerResource dlfInnerResource, DlfDataToken token) {
        dataTokens.put(IdentifierUtil.getDataTokenIdentifier(userName, dlfInnerResource), token);
    }
}
