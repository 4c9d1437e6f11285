/*
 * Extends the file-system catalog so that each metadata change is applied to the warehouse through
 * the superclass first and then replayed on every configured MetadataSyncTarget through the
 * helpers inherited from SyncCatalogSource. Because the superclass call runs first, a failing
 * source operation throws before any target is touched, while a target failure surfaces as a
 * RuntimeException after the source has already changed. The targets list is passed by reference
 * to the loader from catalogLoader, so a reloaded catalog talks to the same target objects. Repair
 * walks databases and then their tables, handing each target the database name and each table
 * loaded from the source.
 */
package org.apache.paimon.catalog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;
import org.apache.paimon.partition.PartitionStatistics;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.SchemaChange;
import org.apache.paimon.schema.TableSchema;
import org.apache.paimon.table.FileStoreTable;
import org.apache.paimon.utils.InternalRowPartitionComputer;

/** A {@link FileSystemCatalog} with multiple {@link MetadataSyncTarget}. */
public class FileSystemSyncCatalogSource extends FileSystemCatalog implements SyncCatalogSource {

    /**
     * Targets in configuration order; every sync helper, repair and close visit them in this
     * order. The list is kept as given, not copied, and is handed on to catalogLoader.
     */
    private final List<MetadataSyncTarget> targets;

    public FileSystemSyncCatalogSource(
            FileIO fileIO,
            Path warehouse,
            CatalogContext context,
            List<MetadataSyncTarget> targets) {
        super(fileIO, warehouse, context);
        this.targets = targets;
    }

    @Override
    public List<MetadataSyncTarget> targets() {
        return targets;
    }

    @Override
    public void createDatabase(String name, boolean ignoreIfExists, Map<String, String> properties)
            throws Catalog.DatabaseAlreadyExistException {
        super.createDatabase(name, ignoreIfExists, properties);
        // Runs whenever the superclass returns normally, including any case where ignoreIfExists
        // lets it skip the work, so targets may be asked to create a database they already have.
        createDatabaseInTargets(name);
    }

    @Override
    public void dropDatabase(String name, boolean ignoreIfNotExists, boolean cascade)
            throws Catalog.DatabaseNotExistException, Catalog.DatabaseNotEmptyException {
        try {
            // Table names are read before the drop, while the database still exists; targets
            // receive this list so they can drop each table before the database itself. A missing
            // database makes listTables throw DatabaseNotExistException, caught below.
            List<String> tables = listTables(name);
            super.dropDatabase(name, ignoreIfNotExists, cascade);
            dropDatabaseInTargets(name, tables);
        } catch (Catalog.DatabaseNotExistException e) {
            // A missing database is rethrown only when the caller did not ask to ignore it;
            // otherwise the call ends quietly and no target is touched.
            if (!ignoreIfNotExists) {
                throw e;
            }
        }
    }

    @Override
    public void dropTable(Identifier identifier, boolean ignoreIfNotExists)
            throws Catalog.TableNotExistException {
        // Targets are updated only after the source drop returned; a TableNotExistException from
        // the superclass leaves them untouched.
        super.dropTable(identifier, ignoreIfNotExists);
        dropTableInTargets(identifier);
    }

    @Override
    public void createTable(Identifier identifier, Schema schema, boolean ignoreIfExists)
            throws Catalog.TableAlreadyExistException, Catalog.DatabaseNotExistException {
        super.createTable(identifier, schema, ignoreIfExists);
        // The caller's schema is not forwarded; createTableInTargets reloads the table from the
        // source so targets get the schema and location actually stored.
        createTableInTargets(identifier);
    }

    @Override
    public void renameTable(Identifier fromTable, Identifier toTable, boolean ignoreIfNotExists)
            throws Catalog.TableNotExistException, Catalog.TableAlreadyExistException {
        super.renameTable(fromTable, toTable, ignoreIfNotExists);
        renameTableInTargets(fromTable, toTable);
    }

    @Override
    public void alterTable(
            Identifier identifier, List<SchemaChange> changes, boolean ignoreIfNotExists)
            throws Catalog.TableNotExistException, Catalog.ColumnAlreadyExistException,
                    Catalog.ColumnNotExistException {
        super.alterTable(identifier, changes, ignoreIfNotExists);
        // The raw change list is forwarded, so each target applies the same SchemaChange entries
        // itself rather than receiving the resulting schema.
        alterTableInTargets(identifier, changes);
    }

    @Override
    public boolean supportsPartitionModification() {
        // Returns true unconditionally, which enables the partition methods below that mirror each
        // call to the targets.
        return true;
    }

    @Override
    public void createPartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws Catalog.TableNotExistException {
        super.createPartitions(identifier, partitions);
        createPartitionsInTargets(identifier, partitions);
    }

    @Override
    public void dropPartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws Catalog.TableNotExistException {
        super.dropPartitions(identifier, partitions);
        // Targets are asked to drop only those partitions that no other existing branch of the
        // table still contains, so a partition dropped from one branch stays in the targets while
        // another branch holds it.
        dropPartitionsInTargets(
                identifier, removePartitionsExistsInOtherBranches(identifier, partitions));
    }

    @Override
    public void alterPartitions(Identifier identifier, List<PartitionStatistics> partitions)
            throws Catalog.TableNotExistException {
        super.alterPartitions(identifier, partitions);
        alterPartitionsInTargets(identifier, partitions);
    }

    @Override
    public void markDonePartitions(Identifier identifier, List<Map<String, String>> partitions)
            throws Catalog.TableNotExistException {
        super.markDonePartitions(identifier, partitions);
        markDonePartitionsInTargets(identifier, partitions);
    }

    @Override
    public void close() throws Exception {
        // The catalog itself is closed first; if that throws, no target is closed.
        super.close();
        List<Exception> exceptions = new ArrayList<>();
        // Every target gets a close attempt even after an earlier one fails, so one broken target
        // does not keep the others open.
        for (MetadataSyncTarget target : targets) {
            try {
                target.close();
            } catch (Exception e) {
                exceptions.add(e);
            }
        }

        // All collected failures travel as suppressed exceptions on one Exception; with no
        // failures close returns normally.
        if (!exceptions.isEmpty()) {
            Exception e = new Exception("Failed to close sync catalog.");
            exceptions.forEach(e::addSuppressed);
            throw e;
        }
    }

    @Override
    public void repairCatalog() {
        for (String databaseName : listDatabases()) {
            repairDatabase(databaseName);
        }
    }

    @Override
    public void repairDatabase(String databaseName) {
        // Targets repair the database entry before its tables are repaired one by one.
        for (MetadataSyncTarget target : targets) {
            target.repairDatabase(databaseName);
        }
        try {
            for (String tableName : listTables(databaseName)) {
                repairTable(Identifier.create(databaseName, tableName));
            }
        } catch (Catalog.DatabaseNotExistException | Catalog.TableNotExistException e) {
            throw new RuntimeException("Database or table does not exist. This is unexpected.", e);
        }
    }

    @Override
    public void repairTable(Identifier identifier) throws Catalog.TableNotExistException {
        for (MetadataSyncTarget target : targets) {
            // The table is loaded from the source once per target and cast to FileStoreTable
            // before being handed over.
            target.repairTable(identifier, (FileStoreTable) getTable(identifier));
        }
    }

    @Override
    public FileSystemSyncCatalogSourceLoader catalogLoader() {
        // Rebuilds the warehouse Path from its string form and shares the same fileIO, context and
        // targets list with every catalog the loader creates.
        return new FileSystemSyncCatalogSourceLoader(fileIO, new Path(warehouse()), context, targets);
    }

    /** Keeps only the partitions that no other existing branch still contains. */
    private List<Map<String, String>> removePartitionsExistsInOtherBranches(
            Identifier identifier, List<Map<String, String>> inputs)
            throws Catalog.TableNotExistException {
        // The identifier is rebuilt from database and table names only, dropping any branch, so
        // the main table is loaded whichever branch the drop addressed.
        FileStoreTable mainTable =
                (FileStoreTable)
                        getTable(
                                new Identifier(
                                        identifier.getDatabaseName(), identifier.getTableName()));
        // Turns partition rows listed from a branch back into string maps shaped like the inputs,
        // using the main table's partition keys, default partition name and legacy naming option,
        // so they can be matched by map equality.
        InternalRowPartitionComputer partitionComputer =
                new InternalRowPartitionComputer(
                        mainTable.coreOptions().partitionDefaultName(),
                        mainTable.rowType().project(mainTable.partitionKeys()),
                        mainTable.partitionKeys().toArray(new String[0]),
                        mainTable.coreOptions().legacyPartitionName());

        List<String> branchNames = new ArrayList<>(mainTable.branchManager().branches());
        // main is appended so the main branch is checked alongside the branches the manager lists.
        branchNames.add("main");

        // A set allows removal by map equality and collapses duplicate inputs; for inputs
        // {dt=1},{dt=2} with another branch still holding dt=1, only {dt=2} is left.
        Set<Map<String, String>> inputsToRemove = new HashSet<>(inputs);
        for (String branchName : branchNames) {
            // The branch the drop ran on is skipped, since its partitions are the ones being
            // removed.
            if (branchName.equals(identifier.getBranchNameOrDefault())) {
                continue;
            }
            Optional<TableSchema> branchSchema =
                    tableSchemaInFileSystem(mainTable.location(), branchName);
            // Branches with no schema in the file system are not scanned.
            if (!branchSchema.isPresent()) {
                continue;
            }
            // Scans the branch filtered to the partitions still pending and removes each one
            // found, so later branches are filtered by the smaller set.
            mainTable
                    .switchToBranch(branchName)
                    .newScan()
                    .withPartitionsFilter(new ArrayList<>(inputsToRemove))
                    .listPartitions()
                    .stream()
                    .map(partitionComputer::generatePartValues)
                    .forEach(inputsToRemove::remove);
        }
        // The result follows HashSet iteration order, not the input order.
        return new ArrayList<>(inputsToRemove);
    }
}
