package org.apache.paimon.maxcompute.shade.com.aliyun.odps;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the SDK's table: its partitions, held in memory. */
public class Table {

    private final Set<PartitionSpec> partitions = ConcurrentHashMap.newKeySet();

    /** Nothing is cached apart from the partitions themselves, so there is nothing to refresh. */
    public void reload() throws OdpsException {}

    public boolean hasPartition(PartitionSpec spec) throws OdpsException {
        return partitions.contains(spec);
    }

    public void createPartition(PartitionSpec spec) throws OdpsException {
        if (!partitions.add(spec)) {
            throw new OdpsException("Partition already exists: " + spec);
        }
    }

    public void deletePartition(PartitionSpec spec) throws OdpsException {
        if (!partitions.remove(spec)) {
            throw new OdpsException("Partition not found: " + spec);
        }
    }
}
