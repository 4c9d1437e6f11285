/*
 * Keeps the partitions of one remote table, reached through a shared Odps client, in step with
 * partitions passed in by callers. Row partitions are first turned into an ordered name-to-value
 * map by an InternalRowPartitionComputer built from the table options, and each map is then
 * rendered as a comma-separated spec string. Adds and deletes reload the table and check whether
 * the partition exists before acting; alterPartition does nothing and markDone is unsupported.
 */
package org.apache.paimon.maxcompute;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.paimon.CoreOptions;
import org.apache.paimon.data.BinaryRow;
import org.apache.paimon.maxcompute.shade.com.aliyun.odps.Odps;
import org.apache.paimon.maxcompute.shade.com.aliyun.odps.OdpsException;
import org.apache.paimon.maxcompute.shade.com.aliyun.odps.PartitionSpec;
import org.apache.paimon.maxcompute.shade.com.aliyun.odps.Table;
import org.apache.paimon.metastore.MetastoreClient;
import org.apache.paimon.types.RowType;
import org.apache.paimon.utils.InternalRowPartitionComputer;

/** {@link MetastoreClient} for maxcompute. */
public class MaxComputeMetastoreClient implements MetastoreClient {

    private final String tableName;
    private final InternalRowPartitionComputer partitionComputer;
    private final Odps odps;

    MaxComputeMetastoreClient(
            String tableName,
            Map<String, String> tableOptions,
            RowType partitionType,
            Odps odps) {
        this.tableName = tableName;
        CoreOptions coreOptions = CoreOptions.fromMap(tableOptions);
        // Column names follow partitionType's field order, which fixes the order of the generated
        // map and so of the spec string.
        partitionComputer =
                new InternalRowPartitionComputer(
                        coreOptions.partitionDefaultName(),
                        partitionType,
                        partitionType.getFieldNames().toArray(new String[0]),
                        coreOptions.legacyPartitionName());
        this.odps = odps;
    }

    @Override
    public void addPartition(BinaryRow partition) throws Exception {
        addPartition(partitionComputer.generatePartValues(partition));
    }

    @Override
    public void addPartition(LinkedHashMap<String, String> partitionMap) throws Exception {
        PartitionSpec partitionSpec = getPartitionSpec(partitionMap);
        Table table = odps.tables().get(tableName);
        // Reloading before hasPartition makes the existence check use freshly fetched table
        // metadata.
        table.reload();
        if (!table.hasPartition(partitionSpec)) {
            // Another writer can create the same partition between the check and this call, so the
            // exception is tolerated when its message contains that text in any letter case; a
            // null message or any other error is rethrown.
            try {
                table.createPartition(partitionSpec);
            } catch (OdpsException e) {
                // Skip the "partition already exists" error.
                if (e.getMessage() == null
                        || !e.getMessage().toLowerCase().contains("partition already exists")) {
                    throw e;
                }
            }
        }
    }

    @Override
    public void deletePartition(LinkedHashMap<String, String> partitionMap) throws Exception {
        PartitionSpec partitionSpec = getPartitionSpec(partitionMap);
        Table table = odps.tables().get(tableName);
        table.reload();
        if (table.hasPartition(partitionSpec)) {
            table.deletePartition(partitionSpec);
        }
    }

    /**
     * Overrides the interface default, which throws, so a MultiMetastoreClient fanning
     * alterPartition out passes through this client.
     */
    @Override
    public void alterPartition(
            LinkedHashMap<String, String> partitionMap,
            Map<String, String> parameters,
            long modifyTime)
            throws Exception {
        // ignore alter partition
    }

    @Override
    public void markDone(LinkedHashMap<String, String> linkedHashMap) throws Exception {
        throw new UnsupportedOperationException();
    }

    private PartitionSpec getPartitionSpec(LinkedHashMap<String, String> partitionMap) {
        // Entries are joined in insertion order, e.g. {region=east, hour=3} becomes
        // region=east,hour=3; keys and values are used as given.
        String partitionString =
                partitionMap.entrySet().stream()
                        .map(e -> String.format("%s=%s", e.getKey(), e.getValue()))
                        .collect(Collectors.joining(","));
        return new PartitionSpec(partitionString);
    }

    /**
     * The Odps client is received, not created here, so it is left open.
     */
    @Override
    public void close() throws Exception {}
}
