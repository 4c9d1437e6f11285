/*
 * A DLF Hive catalog that mirrors its metadata changes to a list of sync targets. Each overridden
 * write first runs the inherited catalog operation and only then calls the matching InTargets
 * method, so an exception on the DLF side stops the change before any target sees it. Dropping
 * partitions reports to targets only those partitions the metastore no longer has. Repair and
 * close fan out to each target directly.
 */
package org.apache.paimon.dlf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.hadoop.hive.conf.HiveConf;
import org.apache.hadoop.hive.metastore.api.NoSuchObjectException;
import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.catalog.MetadataSyncTarget;
import org.apache.paimon.catalog.SyncCatalogSource;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.hive.SerializableHiveConf;
import org.apache.paimon.partition.PartitionStatistics;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.SchemaChange;
import org.apache.paimon.schema.TableSchema;
import org.apache.paimon.table.FileStoreTable;

/** This class implements a {@link Catalog} interface for DLF. */
public class DlfSyncCatalogSource extends DlfCatalog implements SyncCatalogSource {

    /**
     * Kept only so catalogLoader can wrap it for a rebuilt source.
     */
    private final HiveConf hiveConf;
    /**
     * Returned by targets() and handed by reference to every loader this catalog creates.
     */
    private final List<MetadataSyncTarget> targets;

    public DlfSyncCatalogSource(
            FileIO fileIO,
            HiveConf hiveConf,
            CatalogContext context,
            String warehouse,
            List<MetadataSyncTarget> targets) {
        super(fileIO, hiveConf, context, warehouse);
        this.hiveConf = hiveConf;
        this.targets = targets;
    }

    @Override
    public List<MetadataSyncTarget> targets() {
        return targets;
    }

    @Override
    public void createDatabase(String name, boolean ignoreIfExists, Map<String, String> properties)
            throws DatabaseAlreadyExistException {
        super.createDatabase(name, ignoreIfExists, properties);
        // Also reached when ignoreIfExists let an existing database pass, so targets are asked to
        // create it too.
        createDatabaseInTargets(name);
    }

    @Override
    public void dropDatabase(String name, boolean ignoreIfNotExists, boolean cascade)
            throws DatabaseNotExistException, DatabaseNotEmptyException {
        try {
            // Tables must be listed while the database still exists, because the targets are given
            // this list after the drop. Either this call or the drop can throw
            // DatabaseNotExistException; the catch rethrows it unless ignoreIfNotExists is set,
            // and in that case no target is touched.
            List<String> tables = listTables(name);
            super.dropDatabase(name, ignoreIfNotExists, cascade);
            dropDatabaseInTargets(name, tables);
        } catch (DatabaseNotExistException e) {
            if (!ignoreIfNotExists) {
                throw e;
            }
        }
    }

    @Override
    public void dropTable(Identifier identifier, boolean ignoreIfNotExists)
            throws TableNotExistException {
        super.dropTable(identifier, ignoreIfNotExists);
        // Also runs when ignoreIfNotExists let a missing table pass in the inherited drop.
        dropTableInTargets(identifier);
    }

    @Override
    public void createTable(Identifier identifier, Schema schema, boolean ignoreIfExists)
            throws TableAlreadyExistException, DatabaseNotExistException {
        super.createTable(identifier, schema, ignoreIfExists);
        createTableInTargets(identifier);
    }

    @Override
    public void renameTable(Identifier fromTable, Identifier toTable, boolean ignoreIfNotExists)
            throws TableNotExistException, TableAlreadyExistException {
        super.renameTable(fromTable, toTable, ignoreIfNotExists);
        renameTableInTargets(fromTable, toTable);
    }

    @Override
    public void alterTable(
            Identifier identifier, List<SchemaChange> changes, boolean ignoreIfNotExists)
            throws TableNotExistException, ColumnAlreadyExistException, ColumnNotExistException {
        super.alterTable(identifier, changes, ignoreIfNotExists);
        alterTableInTargets(identifier, changes);
    }

    @Override
    public void createPartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws TableNotExistException {
        super.createPartitions(identifier, partitions);
        createPartitionsInTargets(identifier, partitions);
    }

    @Override
    public void dropPartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws TableNotExistException {
        super.dropPartitions(identifier, partitions);
        // Collects only the partitions confirmed gone from the metastore.
        List<Map<String, String>> toDrop = new ArrayList<>();
        // The schema is loaded after the drop to get the order of the partition keys.
        TableSchema tableSchema = loadTableSchema(identifier);
        for (Map<String, String> partition : partitions) {
            // Values follow the table's partition key order, not the map's order: keys [dt, hr]
            // and the map {hr=3, dt=x} give [x, 3], and a key absent from the map yields null in
            // its slot.
            List<String> partitionValues =
                    tableSchema.partitionKeys().stream()
                            .map(partition::get)
                            .collect(Collectors.toList());
            try {
                // A successful lookup means the partition survived the drop, so it is not
                // forwarded. NoSuchObjectException marks it as dropped, and any other failure
                // aborts with a RuntimeException before any target is called.
                getHmsClient()
                        .getPartition(
                                identifier.getDatabaseName(),
                                identifier.getTableName(),
                                partitionValues);
            } catch (NoSuchObjectException e) {
                toDrop.add(partition);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        dropPartitionsInTargets(identifier, toDrop);
    }

    @Override
    public void alterPartitions(Identifier identifier, List<PartitionStatistics> partitions)
            throws TableNotExistException {
        super.alterPartitions(identifier, partitions);
        alterPartitionsInTargets(identifier, partitions);
    }

    @Override
    public void markDonePartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws TableNotExistException {
        super.markDonePartitions(identifier, partitions);
        markDonePartitionsInTargets(identifier, partitions);
    }

    @Override
    public void close() throws Exception {
        super.close();
        // Every target gets a close attempt even when earlier ones fail; the failures are attached
        // as suppressed exceptions to one combined exception.
        List<Exception> exceptions = new ArrayList<>();
        for (MetadataSyncTarget target : targets) {
            try {
                target.close();
            } catch (Exception e) {
                exceptions.add(e);
            }
        }

        if (!exceptions.isEmpty()) {
            Exception e = new Exception("Failed to close sync catalog.");
            exceptions.forEach(e::addSuppressed);
            throw e;
        }
    }

    @Override
    public void repairDatabase(String databaseName) {
        // The targets repair the database first: super repairs every table through repairTable.
        for (MetadataSyncTarget target : targets) {
            target.repairDatabase(databaseName);
        }
        super.repairDatabase(databaseName);
    }

    @Override
    public void repairTable(Identifier identifier) throws TableNotExistException {
        super.repairTable(identifier);
        for (MetadataSyncTarget target : targets) {
            // getTable is called once per target, and its result must be a FileStoreTable or the
            // cast throws ClassCastException.
            target.repairTable(identifier, (FileStoreTable) getTable(identifier));
        }
    }

    @Override
    public DlfSyncCatalogSourceLoader catalogLoader() {
        // The Hive configuration is wrapped so the loader can carry it; the warehouse comes from
        // warehouse() rather than a stored field.
        return new DlfSyncCatalogSourceLoader(
                fileIO, new SerializableHiveConf(hiveConf), context, warehouse(), targets);
    }
}
