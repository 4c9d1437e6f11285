package org.apache.paimon.metastore;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.paimon.data.BinaryRow;

/**
 * A metastore client related to a table.
 */
public interface MetastoreClient extends AutoCloseable {

    /** Add a partition to metastore. */
    void addPartition(BinaryRow partition) throws Exception;

    /** Add a partition to metastore. */
    void addPartition(LinkedHashMap<String, String> partitionSpec) throws Exception;

    /** Update the modifyTime of a partition in metastore. */
    default void alterPartition(
            LinkedHashMap<String, String> partitionSpec,
            Map<String, String> parameters,
            long modifyTime)
            throws Exception {
        // Clients without alter support inherit this and throw.
        throw new UnsupportedOperationException();
    }

    /** Delete a partition from metastore. */
    void deletePartition(LinkedHashMap<String, String> partitionSpec) throws Exception;

    /** Mark partition done in metastore. */
    void markDone(LinkedHashMap<String, String> partitionSpec) throws Exception;

    /** Factory to create {@link MetastoreClient}. */
    interface Factory extends Serializable {
        /**
         * Factory is Serializable; the returned client is AutoCloseable and must be closed by
         * whoever created it.
         */
        MetastoreClient create();
    }
}
