/*
 * Keeps a process-wide, size-bounded Guava cache of DlfPaimonFileIO instances. Each entry is keyed
 * by an identifier that IdentifierUtil builds from user, catalog, database and table. Until
 * initIfNot runs, the cache has a maximum size of zero, so Guava evicts every put at once and
 * every lookup misses. The first initIfNot call replaces the cache with one sized from the
 * properties, and later calls change nothing.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.fs;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Optional;
import java.util.Properties;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.DlfTokenLocalCache;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.impl.IdentifierUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfPaimonFileIOCache {

    /**
     * Volatile, so readers see the cache that initIfNot publishes.
     */
    private static volatile Cache<String, DlfPaimonFileIO> cache = CacheBuilder.newBuilder().maximumSize(0).build();
    private static Logger LOG = LoggerFactory.getLogger(DlfPaimonFileIOCache.class);

    /**
     * Checked both outside and inside the class lock (double-checked locking), so the sizing
     * happens once and later calls take no lock.
     */
    private static volatile boolean inited = false;

    public static void initIfNot(Properties properties) {
        if (!inited) {
            synchronized (DlfPaimonFileIOCache.class) {
                if (!inited) {
                    // Defaults to 10 entries; a non-numeric value throws NumberFormatException and
                    // leaves inited false, so a later call tries again.
                    int fileIOCacheSize = Integer.parseInt(properties.getProperty("dlf.paimon.fileio.memory.cache.size", "10"));
                    LOG.info("initializing DlfTokenLocalCache with fileIOCacheSize: {}", fileIOCacheSize);
                    // Replacing the cache drops anything put into the zero-size cache before this
                    // point.
                    cache = CacheBuilder.newBuilder()
                            .maximumSize(fileIOCacheSize)
                            .build();
                    inited = true;
                }
            }
        }
    }

    /**
     * Returns empty when no entry exists or it has been evicted by the size limit.
     */
    public static Optional<DlfPaimonFileIO> getPaimonFileIO(String userName, String catalogId, String dbId, String tableId) {
        DlfPaimonFileIO io = cache.getIfPresent(IdentifierUtil.getFileIOIdentifier(userName, catalogId, dbId, tableId));
        if (io != null) {
            return Optional.of(io);
        } else {
            return Optional.empty();
        }
    }

    /**
     * Synchronized on the class, like initIfNot's lock. A later put for the same key replaces the
     * earlier instance.
     */
    synchronized public static void updatePaimonFileIO(String userName, String catalogId, String dbId, String tableId, DlfPaimonFileIO io) {
        cache.put(IdentifierUtil.getFileIOIdentifier(userName, catalogId, dbId, tableId), io);
    }
}
