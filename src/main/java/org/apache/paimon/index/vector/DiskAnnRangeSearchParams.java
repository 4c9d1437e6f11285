/*
 * DiskANN range-search parameters: every constructor passes kind 2 to the base class, so
 * startingL() returns the width and nprobe() throws.
 */
package org.apache.paimon.index.vector;

/** Parameters for a DiskANN distance-band vector search. */
public final class DiskAnnRangeSearchParams extends VectorRangeSearchParams {

    public DiskAnnRangeSearchParams(VectorDistanceBand band, int startingL) {
        // Defaults are both slacks at 1.0, a 64 MiB working budget and no exhaustive phase.
        this(band, startingL, 1.0f, 1.0f, 64 * 1024 * 1024, false);
    }

    public DiskAnnRangeSearchParams(
            VectorDistanceBand band,
            int startingL,
            float initialSlack,
            float rangeSlack,
            long maxWorkingBytes,
            boolean exhaustive) {
        super(band, 2, startingL, initialSlack, rangeSlack, maxWorkingBytes, exhaustive);
    }
}
