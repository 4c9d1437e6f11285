/*
 * Default methods that mirror each catalog change onto every MetadataSyncTarget returned by
 * targets(). Each helper wraps one target call, or a short sequence of calls, in runInTargets
 * together with a message builder. runInTargets tries all targets, collects the names of those
 * that threw and raises one RuntimeException naming them, with every cause suppressed.
 * FileSystemSyncCatalogSource calls these helpers after its own change succeeded, so the messages
 * warn that source and targets may differ and point at sys.repair or a manual step.
 */
package org.apache.paimon.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.paimon.fs.Path;
import org.apache.paimon.partition.PartitionStatistics;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.SchemaChange;
import org.apache.paimon.schema.TableSchema;
import org.apache.paimon.table.FileStoreTable;

/** A {@link Catalog} that can synchronize catalog objects to {@link MetadataSyncTarget}s. */
public interface SyncCatalogSource extends Catalog {

    /** Get {@link MetadataSyncTarget}s. */
    List<MetadataSyncTarget> targets();

    /********************************/
    /* Synchronize Database Objects */
    /********************************/

    default void createDatabaseInTargets(String name) {
        // A failure in one target does not stop the others; the message names the failed targets,
        // e.g. [t2], once as the failure and once as where to create the database by hand.
        runInTargets(
                t -> t.createDatabase(name),
                failedTargets ->
                        String.format(
                                "Failed to create database %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please run sys.repair('%s') or manually create this database in %s.",
                                name, failedTargets, name, failedTargets));
    }

    default void dropDatabaseInTargets(String name, List<String> tablesInDatabase) {
        runInTargets(
                t -> {
                    for (String table : tablesInDatabase) {
                        t.dropTable(Identifier.create(name, table));
                    }
                    t.dropDatabase(name);
                },
                failedTargets ->
                        String.format(
                                "Failed to drop database %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please manually drop this database in %s.",
                                name, failedTargets, failedTargets));
    }

    /*****************************/
    /* Synchronize Table Objects */
    /*****************************/

    default void dropTableInTargets(Identifier identifier) {
        runInTargets(
                t -> t.dropTable(identifier),
                failedTargets ->
                        String.format(
                                "Failed to drop table %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please manually drop this table in %s.",
                                identifier.getFullName(), failedTargets, failedTargets));
    }

    default void createTableInTargets(Identifier identifier) {
        Schema actualSchema;
        Path location;
        try {
            // The schema is read back from the source instead of taken from the caller, so targets
            // see the fields, keys, options and comment as stored, plus the table's real location.
            FileStoreTable table = (FileStoreTable) getTable(identifier);
            TableSchema tableSchema = table.schema();
            actualSchema =
                    new Schema(
                            tableSchema.fields(),
                            tableSchema.partitionKeys(),
                            tableSchema.primaryKeys(),
                            tableSchema.options(),
                            tableSchema.comment());
            location = table.location();
        } catch (Catalog.TableNotExistException e) {
            // The caller has just created this table, so its absence is reported as unexpected.
            throw new RuntimeException(
                    "Table " + identifier.getFullName() + " does not exist. This is unexpected.");
        }

        // Every target receives the same Schema and Path instances captured here.
        runInTargets(
                t -> t.createTable(identifier, actualSchema, location),
                failedTargets ->
                        String.format(
                                "Failed to create table %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please run sys.repair('%s') or manually create this table in %s.",
                                identifier.getFullName(),
                                failedTargets,
                                identifier.getFullName(),
                                failedTargets));
    }

    default void renameTableInTargets(Identifier fromTable, Identifier toTable) {
        runInTargets(
                t -> t.renameTable(fromTable, toTable),
                failedTargets ->
                        String.format(
                                "Failed to rename table %s to %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please manually rename this table in %s.",
                                fromTable.getFullName(),
                                toTable.getFullName(),
                                failedTargets,
                                failedTargets));
    }

    default void alterTableInTargets(Identifier identifier, List<SchemaChange> changes) {
        // Unlike rename and drop, the message suggests sys.repair instead of a manual step.
        runInTargets(
                t -> t.alterTable(identifier, changes),
                failedTargets ->
                        String.format(
                                "Failed to alter table %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please run sys.repair('%s')",
                                identifier.getFullName(), failedTargets, identifier.getFullName()));
    }

    /********************************/
    /* Synchronize Partition Objects */
    /********************************/

    default void createPartitionsInTargets(
            Identifier identifier, List<Map<String, String>> partitions) {
        // All targets receive the same partition list instance.
        runInTargets(
                t -> t.createPartitions(identifier, partitions),
                failedTargets ->
                        String.format(
                                "Failed to create partitions for table %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please run sys.repair('%s')",
                                identifier.getFullName(), failedTargets, identifier.getFullName()));
    }

    default void dropPartitionsInTargets(
            Identifier identifier, List<Map<String, String>> partitions) {
        runInTargets(
                t -> t.dropPartitions(identifier, partitions),
                failedTargets ->
                        String.format(
                                "Failed to drop partitions for table %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please run sys.repair('%s')",
                                identifier.getFullName(), failedTargets, identifier.getFullName()));
    }

    default void alterPartitionsInTargets(
            Identifier identifier, List<PartitionStatistics> partitions) {
        runInTargets(
                t -> t.alterPartitions(identifier, partitions),
                failedTargets ->
                        String.format(
                                "Failed to alter partitions for table %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please run sys.repair('%s')",
                                identifier.getFullName(), failedTargets, identifier.getFullName()));
    }

    default void markDonePartitionsInTargets(
            Identifier identifier, List<Map<String, String>> partitions) {
        // The message includes the partition maps themselves, not only the table name.
        runInTargets(
                t -> t.markDonePartitions(identifier, partitions),
                failedTargets ->
                        String.format(
                                "Failed to mark done partitions %s for table %s in sync targets %s. Sync source and target might be inconsistent. "
                                        + "Please manually mark done the partition in %s.",
                                partitions, identifier.getFullName(), failedTargets, failedTargets));
    }

    /**
     * Targets are tried in targets() order and every one is attempted even after a failure;
     * Throwable is caught, so errors are collected as well as exceptions. With no targets or no
     * failures it returns normally. Example: with targets t1, t2, t3 and t2 throwing, t1 and t3
     * still run, errMsg receives [t2] and the thrown exception carries one suppressed cause.
     */
    default void runInTargets(
            Consumer<MetadataSyncTarget> action, Function<List<String>, String> errMsg) {
        List<String> failedTargets = new ArrayList<>();
        List<Throwable> suppressed = new ArrayList<>();
        for (MetadataSyncTarget target : targets()) {
            try {
                action.accept(target);
            } catch (Throwable t) {
                failedTargets.add(target.name());
                suppressed.add(t);
            }
        }

        if (!failedTargets.isEmpty()) {
            // The message builder runs only when at least one target failed.
            RuntimeException e = new RuntimeException(errMsg.apply(failedTargets));
            for (Throwable t : suppressed) {
                e.addSuppressed(t);
            }
            throw e;
        }
    }
}
