package org.apache.paimon.index.vector;

/** Stand-in for the vector index library's range search result: the row ids and distances inside the band, nearest first. */
public final class VectorRangeSearchResult {
    private final long[] ids;
    private final float[] distances;

    VectorRangeSearchResult(long[] ids, float[] distances) {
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
