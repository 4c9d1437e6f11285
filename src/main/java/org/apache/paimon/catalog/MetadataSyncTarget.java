package org.apache.paimon.catalog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.paimon.fs.Path;
import org.apache.paimon.partition.PartitionStatistics;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.SchemaChange;
import org.apache.paimon.table.FileStoreTable;

/** Interfaces that allow metadata to be synchronized to other platforms. */
public interface MetadataSyncTarget extends AutoCloseable, Serializable {

    /** Name of this metadata sync target. */
    String name();

    /************/
    /* Database */
    /************/

    /** Create a database. */
    void createDatabase(String name);

    /** Drop a database. */
    void dropDatabase(String name);

    /*********/
    /* Table */
    /*********/

    /** Create a table. */
    void createTable(Identifier identifier, Schema schema, Path location);

    /** Drop a table. */
    void dropTable(Identifier identifier);

    /** Rename a table. */
    void renameTable(Identifier fromTable, Identifier toTable);

    /** Alter a table. */
    void alterTable(Identifier identifier, List<SchemaChange> changes);

    /** Repair all objects in a database. */
    void repairDatabase(String databaseName);

    /** Repair an object in the target. */
    void repairTable(Identifier identifier, FileStoreTable table);

    /******************/
    /* Partition APIs */
    /******************/

    /** Create partitions. */
    void createPartitions(Identifier identifier, List<Map<String, String>> partitions);

    /** Drop partitions. */
    void dropPartitions(Identifier identifier, List<Map<String, String>> partitions);

    /** Alter partitions. */
    void alterPartitions(Identifier identifier, List<PartitionStatistics> partitions);

    /** Mark done partitions. */
    void markDonePartitions(Identifier identifier, List<Map<String, String>> partitions);
}
