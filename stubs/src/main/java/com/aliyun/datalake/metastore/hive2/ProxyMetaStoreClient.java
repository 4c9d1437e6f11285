package com.aliyun.datalake.metastore.hive2;

import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.HiveMetaHookLoader;
import org.apache.hadoop.hive.metastore.HiveMetaStoreClient;
import org.apache.hadoop.hive.metastore.IMetaStoreClient;
import org.apache.hadoop.hive.metastore.api.MetaException;

/**
 * Stand-in for the DLF metastore proxy client that DlfCatalog names as its Hive metastore client.
 * It is Hive's own client: with no hive.metastore.uris set, Hive runs an embedded local metastore
 * (Derby by default) that does the work. It names IMetaStoreClient itself because Hive's retrying
 * proxy takes only the interfaces that the class declares.
 */
public class ProxyMetaStoreClient extends HiveMetaStoreClient implements IMetaStoreClient {

    public ProxyMetaStoreClient(HiveConf conf, HiveMetaHookLoader hookLoader, Boolean allowEmbedded)
            throws MetaException {
        super(conf, hookLoader, allowEmbedded);
    }
}
