/*
 * Source factory registered under the name "filesystem", which SyncCatalogFactory finds through
 * its source option. It overrides only the four-argument create, so the context-only variant still
 * throws UnsupportedOperationException and the caller falls back.
 */
package org.apache.paimon.catalog;

import java.util.List;

import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;

/** Factory to create {@link FileSystemSyncCatalogSource}. */
public class FileSystemSyncCatalogSourceFactory implements SyncCatalogSourceFactory {

    private static final String IDENTIFIER = "filesystem";

    @Override
    public String identifier() {
        return IDENTIFIER;
    }

    @Override
    public SyncCatalogSource create(
            FileIO fileIO,
            Path warehouse,
            CatalogContext context,
            List<MetadataSyncTarget> targets) {
        return new FileSystemSyncCatalogSource(fileIO, warehouse, context, targets);
    }
}
