package org.apache.paimon.index.vector;

/**
 * Stand-in for the vector index library's distance band: the distances a range search keeps, under
 * one metric. A null endpoint leaves that side open-ended.
 */
public final class VectorDistanceBand {
    public static final int EXCLUSIVE = 0;
    public static final int INCLUSIVE = 1;

    final String metric;
    final Double lower;
    final int lowerBoundType;
    final Double upper;
    final int upperBoundType;

    VectorDistanceBand(
            String metric, Double lower, int lowerBoundType, Double upper, int upperBoundType) {
        this.metric = metric;
        this.lower = lower;
        this.lowerBoundType = lowerBoundType;
        this.upper = upper;
        this.upperBoundType = upperBoundType;
    }

    /** The bound types are {@link #EXCLUSIVE} or {@link #INCLUSIVE}. */
    public static VectorDistanceBand of(
            String metric, Double lower, int lowerBoundType, Double upper, int upperBoundType) {
        return VectorIndexNative.distanceBandFromEndpoints(
                metric, lower, lowerBoundType, upper, upperBoundType);
    }
}
