/*
 * Holds the four constructor arguments of a FileSystemSyncCatalogSource and builds a fresh catalog
 * from them on each load call. The targets list is shared by reference, so every loaded catalog
 * uses the same target objects, and closing one catalog closes them for all.
 */
package org.apache.paimon.catalog;

import java.util.List;

import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;

/** {@link CatalogLoader} to load {@link FileSystemSyncCatalogSource}. */
public class FileSystemSyncCatalogSourceLoader implements CatalogLoader {

    private final FileIO fileIO;
    private final Path warehouse;
    private final CatalogContext context;
    private final List<MetadataSyncTarget> targets;

    public FileSystemSyncCatalogSourceLoader(
            FileIO fileIO,
            Path warehouse,
            CatalogContext context,
            List<MetadataSyncTarget> targets) {
        this.fileIO = fileIO;
        this.warehouse = warehouse;
        this.context = context;
        this.targets = targets;
    }

    @Override
    public FileSystemSyncCatalogSource load() {
        return new FileSystemSyncCatalogSource(fileIO, warehouse, context, targets);
    }
}
