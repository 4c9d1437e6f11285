package org.apache.paimon.index.vector;

/** Stand-in for the vector index library's top-k search result: row ids and distances, nearest first. */
public final class VectorSearchResult {
    private final long[] ids;
    private final float[] distances;

    VectorSearchResult(long[] ids, float[] distances) {
        this.ids = ids;
        this.distances = distances;
    }

    public long[] ids() {
        return ids;
    }

    public float[] distances() {
        return distances;
    }
}
