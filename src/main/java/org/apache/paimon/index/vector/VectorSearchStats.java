/*
 * Holds a private copy of a 12-slot native counter array. Each accessor reads a fixed slot, and
 * the two enum accessors turn a slot's number into the constant at that position.
 */
package org.apache.paimon.index.vector;

/** Native counters collected by vector search on a reader instance. */
public final class VectorSearchStats {
    /** Execution path used for the search. */
    public enum Strategy {
        NOT_EXECUTED,
        IVF,
        DISKANN_GRAPH,
        FILTERED_EXHAUSTIVE,
        GRAPH_THEN_EXHAUSTIVE,
        MIXED
    }

    /** Reason why graph execution fell back to exhaustive search. */
    public enum FallbackReason {
        NONE,
        INSUFFICIENT_RESULTS
    }

    private final long[] values;

    /**
     * Any length other than 12 is rejected. The clone keeps later writes to the caller's array
     * from changing this object.
     */
    VectorSearchStats(long[] values) {
        if (values.length != 12) {
            throw new IllegalArgumentException("invalid search statistics length");
        }
        this.values = values.clone();
    }

    public long queryCount() {
        return values[0];
    }

    public long searchWidth() {
        return values[1];
    }

    public long initialWidth() {
        return values[2];
    }

    public long effectiveWidth() {
        return values[3];
    }

    public long candidateCount() {
        return values[4];
    }

    /**
     * Maps by declaration order, e.g. 2 → DISKANN_GRAPH, so reordering the constants changes the
     * meaning. A value outside 0–5 throws ArrayIndexOutOfBoundsException.
     */
    public Strategy strategy() {
        return Strategy.values()[(int) values[5]];
    }

    /**
     * Same positional mapping: 0 → NONE, 1 → INSUFFICIENT_RESULTS, and any other value throws.
     */
    public FallbackReason fallbackReason() {
        return FallbackReason.values()[(int) values[6]];
    }

    public long readCalls() {
        return values[7];
    }

    public long readRanges() {
        return values[8];
    }

    public long readBytes() {
        return values[9];
    }

    public long cacheHits() {
        return values[10];
    }

    public long cacheMisses() {
        return values[11];
    }
}
