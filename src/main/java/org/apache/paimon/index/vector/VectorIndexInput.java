package org.apache.paimon.index.vector;

/** Callback input used by the vector-index reader. */
public interface VectorIndexInput {

    /**
     * Reads one or more byte ranges at the requested offsets.
     *
     * <p>Each element of {@code offsets} corresponds to one output buffer.
     */
    void pread(long[] offsets, byte[][] buffers);

    /** Estimated random-read latency for this input, or 0 when unknown. */
    default long estimatedRandomReadLatencyNanos() {
        // These defaults return 0, which the comments define as unknown. An implementation
        // therefore only has to provide pread.
        return 0L;
    }

    /** Preferred request window in bytes, or 0 when unknown. */
    default long preferredReadWindowBytes() {
        return 0L;
    }

    /** Maximum number of physical ranges accepted in one read (0 means unknown). */
    default long maxRangesPerRead() {
        return 0L;
    }
}
