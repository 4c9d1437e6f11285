/*
 * Immutable snapshot of seven DiskANN range-search counters copied out of a native long array. The
 * offset lets this block sit at any position in that array.
 */
package org.apache.paimon.index.vector;

/** Native DiskANN range execution counters, including both expansion and exhaustive phases. */
public final class DiskAnnRangeSearchStats {
    private final long nodesExpanded;
    private final long pqEvaluations;
    private final long vectorEvaluations;
    private final long readCalls;
    private final long readBytes;
    private final boolean secondPhase;
    private final boolean exhaustive;

    /**
     * Reads values[offset] through values[offset + 6], so the array needs at least offset + 7
     * entries. The first five slots are counts. The last two are flags where any nonzero value
     * means true, e.g. 0 → false and 3 → true.
     */
    DiskAnnRangeSearchStats(long[] values, int offset) {
        this.nodesExpanded = values[offset];
        this.pqEvaluations = values[offset + 1];
        this.vectorEvaluations = values[offset + 2];
        this.readCalls = values[offset + 3];
        this.readBytes = values[offset + 4];
        this.secondPhase = values[offset + 5] != 0;
        this.exhaustive = values[offset + 6] != 0;
    }

    public long nodesExpanded() {
        return nodesExpanded;
    }

    public long pqEvaluations() {
        return pqEvaluations;
    }

    public long vectorEvaluations() {
        return vectorEvaluations;
    }

    public long readCalls() {
        return readCalls;
    }

    public long readBytes() {
        return readBytes;
    }

    public boolean secondPhase() {
        return secondPhase;
    }

    public boolean exhaustive() {
        return exhaustive;
    }
}
