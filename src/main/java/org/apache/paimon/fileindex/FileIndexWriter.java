package org.apache.paimon.fileindex;

/**
 * File index writer to write index.
 */
public interface FileIndexWriter {

    /**
     * Adds one key to the index before its bytes are serialized.
     */
    void write(Object key);

    /** Serialize bytes to write into file. */
    byte[] serializedBytes();
}
