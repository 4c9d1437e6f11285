package org.apache.paimon.index.vector;

/**
 * Stand-in for the vector index library's reader: IVF top-k and distance-band search over an
 * index read through {@link VectorIndexInput}, with the counters of the last search.
 */
public final class VectorIndexReader implements AutoCloseable {
    /** Named by VectorIndexNative's streaming range search, which this stand-in does not offer. */
    public interface RangeConsumer {}

    private long nativePtr;

    public VectorIndexReader(VectorIndexInput input) {
        this.nativePtr = VectorIndexNative.openReader(input);
    }

    public synchronized VectorSearchResult search(float[] query, VectorSearchParams params) {
        return VectorIndexNative.search(requireOpen(), query, params);
    }

    public synchronized VectorRangeSearchResult rangeSearch(
            float[] query, VectorRangeSearchParams params) {
        VectorIndexNative.requireRangeResultApi();
        return VectorIndexNative.rangeSearch(requireOpen(), query, params);
    }

    public synchronized VectorSearchStats searchStats() {
        return new VectorSearchStats(VectorIndexNative.searchStats(requireOpen()));
    }

    @Override
    public synchronized void close() {
        if (nativePtr != 0) {
            VectorIndexNative.freeReader(nativePtr);
            nativePtr = 0;
        }
    }

    private long requireOpen() {
        if (nativePtr == 0) {
            throw new IllegalStateException("VectorIndexReader is closed");
        }
        return nativePtr;
    }
}
