package org.apache.paimon.tantivy;

import java.io.IOException;

/**
 * Interface for streaming file input operations.
 *
 * <p>This interface provides methods for seeking and reading from a file stream.
 */
public interface StreamFileInput {

    /**
     * Seeks to the specified position in the file.
     *
     * @param position the byte offset to seek to
     * @throws IOException if an I/O error occurs
     */
    void seek(long position) throws IOException;

    /**
     * Reads data from the stream into the provided buffer.
     *
     * @param buffer the destination buffer to read into
     * @param offset the offset in the buffer where the data is to be written
     * @param length the maximum number of bytes to read
     * @return the number of bytes read into the buffer
     * @throws IOException if an I/O error occurs
     */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
