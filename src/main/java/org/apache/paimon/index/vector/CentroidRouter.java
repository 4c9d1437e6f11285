package org.apache.paimon.index.vector;

/**
 * A trained, writer-free IVF routing model.
 *
 * <p>Created from a finished {@link VectorIndexTraining} via {@link #fromTraining}. Use it to
 * assign vectors to centroids and to persist / ship IVF routing metadata independently of
 * per-partition indexes.
 */
public final class CentroidRouter implements AutoCloseable {
    /**
     * Zero means closed. All reads of this field go through synchronized methods, so close()
     * cannot free the pointer while another thread is inside a native call that uses it.
     */
    private long nativePtr;

    public static CentroidRouter fromTraining(VectorIndexTraining coarse) {
        // The router owns the pointer returned here and frees it in close().
        return new CentroidRouter(VectorIndexNative.routerFromTraining(coarse.takeNativePointer()));
    }

    CentroidRouter(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    /** Serializes the router section for later reconstruction. */
    public synchronized byte[] serialize() {
        return VectorIndexNative.serializeRouter(requireOpen());
    }

    /** An upper bound for the serialized router section. */
    public static int maxSerializedBytes() {
        // Static and needs no open router, so a buffer can be sized before any router exists.
        return VectorIndexNative.maxRouterBytes();
    }

    /** Reconstructs a router from a previously serialized router section. */
    public static CentroidRouter deserialize(byte[] payload) {
        if (payload == null) {
            throw new NullPointerException("payload");
        }
        return new CentroidRouter(VectorIndexNative.deserializeRouter(payload));
    }

    /** Number of IVF centroids in this routing model. */
    public synchronized int nlist() {
        return VectorIndexNative.routerNlist(requireOpen());
    }

    /** Assigns a vector to its nearest centroid. */
    public synchronized int assignCentroid(float[] vector) {
        if (vector == null) {
            throw new NullPointerException("vector");
        }
        return VectorIndexNative.assignCentroid(requireOpen(), vector);
    }

    /**
     * Returns the {@code nprobe} nearest centroid ids to a query vector. Requires
     * {@code nprobe > 0}.
     */
    public synchronized int[] findNearestCentroids(float[] query, int nprobe) {
        if (query == null) {
            throw new NullPointerException("query");
        }
        // Checked in Java so zero or negative values never reach the native call.
        if (nprobe <= 0) {
            throw new IllegalArgumentException("nprobe must be positive");
        }
        return VectorIndexNative.findNearestCentroids(requireOpen(), query, nprobe);
    }

    /**
     * Resolves the effective nprobe this router would use for a search with the given params,
     * total index size, and estimated number of matching rows.
     */
    public synchronized int resolveNprobe(
            VectorSearchParams params, long totalVectors, long matchingVectors) {
        if (params == null) {
            throw new NullPointerException("params");
        }
        return VectorIndexNative.routerNprobe(requireOpen(), params, totalVectors, matchingVectors);
    }

    @Override
    public synchronized void close() {
        // Zeroing after the free makes a second close() do nothing, so the pointer is freed only
        // once.
        if (nativePtr != 0) {
            VectorIndexNative.freeRouter(nativePtr);
            nativePtr = 0;
        }
    }

    /**
     * Not synchronized itself. It is called only from synchronized methods, so the check and the
     * native call that follows see the same pointer.
     */
    private long requireOpen() {
        if (nativePtr == 0) {
            throw new IllegalStateException("CentroidRouter is closed");
        }
        return nativePtr;
    }
}
