package org.apache.paimon.index.vector;

/** Stand-in for the vector index library's top-k search parameters: result count and IVF nprobe. */
public final class VectorSearchParams {
    private final int limit;
    private final int nprobe;

    public VectorSearchParams(int limit, int nprobe) {
        if (limit <= 0 || nprobe <= 0) {
            throw new IllegalArgumentException("limit and nprobe must be positive");
        }
        this.limit = limit;
        this.nprobe = nprobe;
    }

    public int limit() {
        return limit;
    }

    public int nprobe() {
        return nprobe;
    }
}
