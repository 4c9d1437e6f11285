/*
 * Lets a source factory implement either creation path: both defaults throw
 * UnsupportedOperationException, so a factory overrides whichever it supports.
 * SyncCatalogFactory's two-argument create catches that exception from the context-only path and
 * closes its targets before rethrowing.
 */
package org.apache.paimon.catalog;

import java.util.List;

import org.apache.paimon.factories.Factory;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;

/** Factory to create {@link SyncCatalogSource}. */
public interface SyncCatalogSourceFactory extends Factory {

    default SyncCatalogSource create(
            FileIO fileIO,
            Path warehouse,
            CatalogContext context,
            List<MetadataSyncTarget> targets) {
        throw new UnsupportedOperationException(
                "Use  create(context, targets) for " + getClass().getSimpleName());
    }

    default SyncCatalogSource create(CatalogContext context, List<MetadataSyncTarget> targets) {
        throw new UnsupportedOperationException(
                "Use create(fileIO, warehouse, context, targets) for "
                        + getClass().getSimpleName());
    }
}
