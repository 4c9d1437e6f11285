/*
 * Holds everything needed to rebuild a DlfSyncCatalogSource and constructs a fresh one on each
 * load call. The Hive configuration is stored in its serializable wrapper and unwrapped with
 * conf() at load time. The targets list is passed by reference, so every loaded source shares the
 * same target objects.
 */
package org.apache.paimon.dlf;

import java.util.List;

import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.CatalogLoader;
import org.apache.paimon.catalog.MetadataSyncTarget;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.hive.SerializableHiveConf;

/** Simple {@link CatalogLoader} for {@link DlfSyncCatalogSource}. */
public class DlfSyncCatalogSourceLoader implements CatalogLoader {

    private final FileIO fileIO;
    private final SerializableHiveConf hiveConf;
    private final CatalogContext context;
    private final String warehouse;
    private final List<MetadataSyncTarget> targets;

    public DlfSyncCatalogSourceLoader(
            FileIO fileIO,
            SerializableHiveConf hiveConf,
            CatalogContext context,
            String warehouse,
            List<MetadataSyncTarget> targets) {
        this.fileIO = fileIO;
        this.hiveConf = hiveConf;
        this.context = context;
        this.warehouse = warehouse;
        this.targets = targets;
    }

    @Override
    public DlfSyncCatalogSource load() {
        return new DlfSyncCatalogSource(fileIO, hiveConf.conf(), context, warehouse, targets);
    }
}
