package org.apache.paimon.fileindex;

import org.apache.paimon.types.DataType;

/**
 * File index reader/writer factory to support both read and write.
 */
public interface FileIndexer {

    FileIndexWriter createWriter();

    FileIndexReader createReader();

    /**
     * Unknown type names throw a RuntimeException naming the type; a null type throws
     * NullPointerException.
     */
    static FileIndexer create(String type, DataType dataType) {
        switch (type) {
            default:
                throw new RuntimeException("Doesn't support filter type: " + type);
        }
    }
}
