/*
 * Keeps partitions of one Paimon table in step with a metastore reached through a CatalogClient:
 * it adds, alters and drops partitions there. The constructor fetches the table's storage
 * descriptor once. Each added partition gets a deep copy of that descriptor, with its location
 * extended by the partition path. The nested Factory is serializable and carries the Hadoop
 * configuration, so create() can build a fresh CatalogClient and client wherever it runs. markDone
 * is unsupported, and close does nothing.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.catalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.apache.hadoop.conf.Configuration;
import org.apache.paimon.CoreOptions;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.data.BinaryRow;
import org.apache.paimon.hadoop.SerializableConfiguration;
import org.apache.paimon.metastore.MetastoreClient;
import org.apache.paimon.schema.TableSchema;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClientFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.DataLakeAPIException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Partition;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.PartitionInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.SerDeInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.SkewedInfo;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.StorageDescriptor;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Table;
import org.apache.paimon.utils.InternalRowPartitionComputer;
import org.apache.paimon.utils.PartitionPathUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DlfMetastoreClient implements MetastoreClient {

    /**
     * Messages are logged under DlfPaimonCatalog's logger name, not this class's.
     */
    private final static Logger LOG = LoggerFactory.getLogger(DlfPaimonCatalog.class);

    private final String catalogId;
    private final Identifier identifier;
    /**
     * Turns a partition BinaryRow into an ordered key-to-value map, in the order the schema lists
     * the partition keys.
     */
    private final InternalRowPartitionComputer partitionComputer;
    private final CatalogClient client;
    /**
     * The table's storage descriptor, captured once at construction and never refreshed. It is the
     * template for every partition added by this instance.
     */
    private final StorageDescriptor sd;

    /**
     * Construction makes a remote getTable call, so the table must already exist in the catalog;
     * any failure propagates out of the constructor.
     */
    public DlfMetastoreClient(String catalogId, Identifier identifier, TableSchema schema, CatalogClient client) throws Exception {
        this.catalogId = catalogId;
        this.identifier = identifier;
        CoreOptions options = new CoreOptions(schema.options());
        // Null partition values are rendered with the table's default partition name. The
        // legacy-name flag from the same options decides how values are formatted.
        this.partitionComputer = new InternalRowPartitionComputer(
                new CoreOptions(schema.options()).partitionDefaultName(),
                schema.logicalPartitionType(),
                schema.partitionKeys().toArray(new String[0]),
                options.legacyPartitionName());
        this.client = client;

        Table dlfTable = client.getTable(catalogId, identifier.getDatabaseName(), identifier.getTableName());
        sd = dlfTable.getSd();
    }

    @Override
    public void addPartition(BinaryRow partition) throws Exception {
        // Converts the row to a partition spec and delegates to the map overload, so both paths
        // share its skip-if-present behaviour.
        addPartition(partitionComputer.generatePartValues(partition));
    }

    @Override
    public void alterPartition(LinkedHashMap<String, String> partitionSpec, Map<String, String> parameters, long modifyTime) throws Exception {
        // Values are taken in the map's insertion order, which must match the table's partition
        // key order for the lookup to hit.
        List<String> partitionValues = new ArrayList<>(partitionSpec.values());
        // Converts milliseconds to whole seconds by integer division, e.g. modifyTime 5500 gives
        // 5.
        int currentTime = (int)(modifyTime / 1000);

        // The partition is expected to exist already; whatever the lookup throws propagates to the
        // caller.
        Partition originalPartition = client.getPartition(catalogId, identifier.getDatabaseName(), identifier.getObjectName(), partitionValues);
        PartitionInput partitionInput = new PartitionInput();
        // Create time, analyzed time, privileges and storage descriptor are carried over from the
        // stored partition, so only the parameters and the last access time change.
        partitionInput.setCreateTime(originalPartition.getCreateTime());
        partitionInput.setDatabaseName(identifier.getDatabaseName());
        partitionInput.setLastAccessTime(currentTime);
        partitionInput.setLastAnalyzedTime(originalPartition.getLastAnalyzedTime());
        // The given map replaces the stored parameters as a whole rather than being merged into
        // them.
        partitionInput.setParameters(parameters);

        partitionInput.setPrivileges(originalPartition.getPrivileges());

        StorageDescriptor newSd = copy(originalPartition.getSd());
        partitionInput.setSd(newSd);
        partitionInput.setTableName(identifier.getTableName());
        partitionInput.setValues(partitionValues);
        // The single rebuilt input is sent as a one-element batch.
        client.alterPartitions(catalogId, identifier.getDatabaseName(), identifier.getObjectName(), Collections.singletonList(partitionInput));
    }

    @Override
    public void addPartition(LinkedHashMap<String, String> partitionSpec) throws Exception {
        List<String> partitionValues = new ArrayList<>(partitionSpec.values());
        try {
            // Any exception from the lookup, not only a not-found error, is treated as absence and
            // leads to an add attempt.
            client.getPartition(catalogId, identifier.getDatabaseName(), identifier.getTableName(), partitionValues);
        } catch (Exception e) {
            // partition not exists
            StorageDescriptor newSd = copy(sd);
            // The partition location is the table location, a slash, then the path
            // PartitionPathUtils generates from the spec.
            newSd.setLocation(sd.getLocation() + "/" + PartitionPathUtils.generatePartitionPath(partitionSpec));

            PartitionInput partitionInput = new PartitionInput();
            partitionInput.setDatabaseName(identifier.getDatabaseName());
            partitionInput.setTableName(identifier.getTableName());
            partitionInput.setValues(partitionValues);
            partitionInput.setSd(newSd);
            // Seconds since the epoch; the same value is used for both create time and last access
            // time.
            int currentTime = (int)(System.currentTimeMillis() / 1000);
            partitionInput.setCreateTime(currentTime);
            partitionInput.setLastAccessTime(currentTime);
            client.addPartition(catalogId, identifier.getDatabaseName(), identifier.getTableName(), partitionInput, false, false);
        }
    }

    /**
     * Copies the descriptor, giving every list and map a fresh container and copying the nested
     * serde and skew info as well. A null list or map in the source makes the ArrayList or HashMap
     * constructor throw NullPointerException, so the source must have all of them set.
     */
    private StorageDescriptor copy(StorageDescriptor sd) {
        StorageDescriptor newSd = new StorageDescriptor();

        newSd.setBucketCols(new ArrayList<>(sd.getBucketCols()));
        newSd.setCols(new ArrayList<>(sd.getCols()));
        newSd.setCompressed(sd.getCompressed());
        newSd.setInputFormat(sd.getInputFormat());
        newSd.setLocation(sd.getLocation());
        newSd.setNumBuckets(sd.getNumBuckets());
        newSd.setOutputFormat(sd.getOutputFormat());
        newSd.setParameters(new HashMap<>(sd.getParameters()));
        newSd.setSerDeInfo(copy(sd.getSerDeInfo()));
        newSd.setSkewedInfo(copy(sd.getSkewedInfo()));
        newSd.setSortCols(new ArrayList<>(sd.getSortCols()));
        newSd.setStoredAsSubDirectories(sd.getStoredAsSubDirectories());

        return newSd;
    }

    /**
     * Copies name and serialization library, and gives the parameters a new map.
     */
    private SerDeInfo copy(SerDeInfo serDeInfo) {
        SerDeInfo other = new SerDeInfo();
        other.setName(serDeInfo.getName());
        other.setSerializationLib(serDeInfo.getSerializationLib());
        other.setParameters(new HashMap<>(serDeInfo.getParameters()));

        return other;
    }

    /**
     * Gives each skew collection a new container; the elements themselves are shared with the
     * source.
     */
    private SkewedInfo copy(SkewedInfo skewedInfo) {
        SkewedInfo other = new SkewedInfo();
        other.setSkewedColNames(new ArrayList<>(skewedInfo.getSkewedColNames()));
        other.setSkewedColValues(new ArrayList<>(skewedInfo.getSkewedColValues()));
        other.setSkewedColValueLocationMaps(new HashMap<>(skewedInfo.getSkewedColValueLocationMaps()));

        return other;
    }

    @Override
    public void deletePartition(LinkedHashMap<String, String> partitionSpec) throws Exception {
        List<String> partitionValues = new ArrayList<>(partitionSpec.values());
        try {
            client.doDropPartition(catalogId, identifier.getDatabaseName(), identifier.getTableName(), partitionValues, false);
        } catch (DataLakeAPIException e) {
            // Rethrows when the exception carries no result or carries any code other than
            // NoSuchObject. Exceptions of other types are not caught here at all.
            if (!(Objects.nonNull(e.getResult()) && "NoSuchObject".equals(e.getResult().code))) {
                throw e;
            } else {
                LOG.warn("to be deleted partition {} does not exist in dlf metastore", partitionSpec, e);
            }
        }
    }

    @Override
    public void markDone(LinkedHashMap<String, String> linkedHashMap) {
        throw new UnsupportedOperationException("not supported markDone yet.");
    }

    @Override
    public void close() throws Exception {
    }

    /**
     * Serializable factory (serialVersionUID 1). Each create() call builds a new CatalogClient and
     * a new metastore client from the stored identifier, schema and configuration.
     */
    public static class Factory implements MetastoreClient.Factory {

        private static final long serialVersionUID = 1L;

        private final Identifier identifier;
        private final TableSchema schema;
        /**
         * Wraps the Hadoop Configuration so the factory can be serialized along with it.
         */
        private final SerializableConfiguration serializableConfiguration;
        private final String clientClassName;

        public Factory(Identifier identifier, TableSchema schema, Configuration configuration, String clientClassName) {
            this.identifier = identifier;
            this.schema = schema;
            this.serializableConfiguration = new SerializableConfiguration(configuration);
            this.clientClassName = clientClassName;
        }

        @Override
        public MetastoreClient create() {
            Configuration conf = serializableConfiguration.get();
            String catalogId;
            CatalogClient client;
            try {
                Properties properties = new Properties();
                for (Map.Entry<String, String> entry : conf) {
                    properties.setProperty(entry.getKey(), entry.getValue());
                }

                // Prefers dlf.catalog.instance.id, then dlf.catalog.id, and otherwise uses an
                // empty string.
                catalogId =  conf.get("dlf.catalog.instance.id", conf.get("dlf.catalog.id", ""));
                client = new CatalogClientFactory().getCatalogClient(properties, null);

                return new DlfMetastoreClient(catalogId, identifier, schema, client);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}
