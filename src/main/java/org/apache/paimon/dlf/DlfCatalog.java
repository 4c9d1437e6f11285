/*
 * A Hive catalog whose metastore calls go through the DLF proxy metastore client, named by class
 * to HiveCatalog; everything else is inherited.
 */
package org.apache.paimon.dlf;

import com.aliyun.datalake.metastore.hive2.ProxyMetaStoreClient;

import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.hive.HiveCatalog;

/** This class implements a {@link Catalog} interface for DLF. */
public class DlfCatalog extends HiveCatalog {

    DlfCatalog(FileIO fileIO, HiveConf hiveConf, CatalogContext context, String warehouse) {
        super(fileIO, hiveConf, ProxyMetaStoreClient.class.getName(), context, warehouse);
    }
}
