/*
 * Builds DLF catalogs and DLF sync catalog sources from a catalog context, and both public methods
 * run the same steps in the same order. Each derives a Hive configuration from the context, then
 * resolves the warehouse path from it. It then opens a FileIO for that warehouse and checks or
 * creates the directory before calling the constructor.
 */
package org.apache.paimon.dlf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.MetadataSyncTarget;
import org.apache.paimon.catalog.SyncCatalogSource;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;
import org.apache.paimon.hive.HiveCatalog;
import org.apache.paimon.options.CatalogOptions;

/** Builds {@link DlfCatalog}s the way Paimon's HiveCatalog builds itself from a context. */
public class DlfCatalogUtils {

    private DlfCatalogUtils() {}

    public static Catalog createDlfCatalog(CatalogContext context) {
        HiveConf hiveConf = HiveCatalog.createHiveConf(context);
        // The warehouse is resolved once, both to choose the FileIO and to pass on as a string, so
        // the catalog and its file system share one root.
        Path warehouse = warehouse(context, hiveConf);
        return new DlfCatalog(
                fileIO(context, hiveConf, warehouse), hiveConf, context, warehouse.toString());
    }

    public static SyncCatalogSource createDlfSyncCatalogSource(
            CatalogContext context, List<MetadataSyncTarget> targets) {
        HiveConf hiveConf = HiveCatalog.createHiveConf(context);
        Path warehouse = warehouse(context, hiveConf);
        return new DlfSyncCatalogSource(
                fileIO(context, hiveConf, warehouse),
                hiveConf,
                context,
                warehouse.toString(),
                targets);
    }

    /** The 'warehouse' option, else the metastore's warehouse directory. */
    private static Path warehouse(CatalogContext context, HiveConf hiveConf) {
        String warehouse = context.options().get(CatalogOptions.WAREHOUSE);
        // A warehouse in the catalog options wins; only when it is absent do the metastore setting
        // or Hive's own default apply.
        if (warehouse == null) {
            warehouse =
                    hiveConf.get(
                            HiveConf.ConfVars.METASTOREWAREHOUSE.varname,
                            HiveConf.ConfVars.METASTOREWAREHOUSE.defaultStrVal);
        }
        return new Path(warehouse);
    }

    /** The FileIO of the warehouse (of the default file system if it has no scheme). */
    private static FileIO fileIO(CatalogContext context, HiveConf hiveConf, Path warehouse) {
        // A scheme-less warehouse such as /user/hive/warehouse resolves against Hadoop's default
        // file system URI, so the FileIO is picked for that file system.
        Path fsRoot =
                warehouse.toUri().getScheme() == null
                        ? new Path(FileSystem.getDefaultUri(hiveConf))
                        : warehouse;
        try {
            FileIO fileIO = FileIO.get(fsRoot, context);
            // Building fails here, before any catalog exists, if the warehouse directory can be
            // neither found nor created.
            fileIO.checkOrMkdirs(warehouse);
            return fileIO;
        } catch (IOException e) {
            // Rethrown unchecked because the public factory methods declare no IOException.
            throw new UncheckedIOException(e);
        }
    }
}
