/*
 * Immutable, validated range-search settings shared by IVF and DiskANN. They hold a distance band,
 * a kind code (1 for IVF, 2 for DiskANN), and one width field read as nprobe or startingL
 * depending on that code. They also hold the DiskANN tuning values and a result-size cap. Every
 * constructor path ends in the private constructor, which does all the checks. The with* methods
 * copy every field into a new instance through that same constructor, so each change is checked
 * again and the original is left unchanged.
 */
package org.apache.paimon.index.vector;

import java.util.Objects;

/** Parameters for distance-band vector search. */
public class VectorRangeSearchParams {

    private final VectorDistanceBand band;
    /**
     * 1 means IVF and 2 means DiskANN; the constructor rejects any other value.
     */
    private final int searchWidth;
    /**
     * Holds nprobe for IVF and startingL for DiskANN; the constructor only accepts positive
     * values.
     */
    private final int width;
    private final float initialSlack;
    private final float rangeSlack;
    private final long maxWorkingBytes;
    /**
     * Result-size cap, 64 MiB unless changed with withMaxResultBytes; no public constructor sets
     * it.
     */
    private final long maxResultBytes;
    private final boolean exhaustive;

    /**
     * IVF form: kind 1, with every DiskANN tuning value at the default the IVF check demands.
     */
    public VectorRangeSearchParams(VectorDistanceBand band, int nprobe) {
        this(band, 1, nprobe, 1.0f, 1.0f, 64 * 1024 * 1024, false);
    }

    /**
     * Protected so subclasses such as DiskAnnRangeSearchParams can choose the kind; it fills in
     * the 64 MiB result cap.
     */
    protected VectorRangeSearchParams(
            VectorDistanceBand band,
            int searchWidth,
            int width,
            float initialSlack,
            float rangeSlack,
            long maxWorkingBytes,
            boolean exhaustive) {
        this(
                band,
                searchWidth,
                width,
                initialSlack,
                rangeSlack,
                maxWorkingBytes,
                exhaustive,
                64L * 1024 * 1024);
    }

    private VectorRangeSearchParams(
            VectorDistanceBand band,
            int searchWidth,
            int width,
            float initialSlack,
            float rangeSlack,
            long maxWorkingBytes,
            boolean exhaustive,
            long maxResultBytes) {
        // Checked before band, so a bad cap is reported even when band is also null.
        if (maxResultBytes <= 0) {
            throw new IllegalArgumentException("maxResultBytes must be positive");
        }
        this.maxResultBytes = maxResultBytes;
        this.band = Objects.requireNonNull(band, "band");
        if (searchWidth != 1 && searchWidth != 2) {
            throw new IllegalArgumentException(
                    "Range search requires explicit IVF or DiskANN width");
        }
        // One message covers both, e.g. nprobe 0 and maxWorkingBytes -1 both fail here.
        if (width <= 0 || maxWorkingBytes <= 0) {
            throw new IllegalArgumentException(
                    "nprobe/startingL and maxWorkingBytes must be positive");
        }
        // isFinite is needed because NaN compares false with both 0f and 1f and would otherwise
        // pass.
        if (!Float.isFinite(initialSlack) || initialSlack < 0f || initialSlack > 1f) {
            throw new IllegalArgumentException("initialSlack must be finite and in [0, 1]");
        }
        // 1 is the smallest allowed value; 0.9 or infinity fails.
        if (!Float.isFinite(rangeSlack) || rangeSlack < 1f) {
            throw new IllegalArgumentException("rangeSlack must be finite and at least 1");
        }
        // IVF options must keep every DiskANN value at its default, e.g. ivf(band,
        // 8).withRangeSlack(1.5f) throws here, because with* rebuilds through this constructor.
        // maxResultBytes is not part of this check, so IVF options may still change it.
        if (searchWidth == 1
                && (initialSlack != 1f
                        || rangeSlack != 1f
                        || maxWorkingBytes != 64L * 1024 * 1024
                        || exhaustive)) {
            throw new IllegalArgumentException("DiskANN range tuning cannot be used with IVF options");
        }
        this.searchWidth = searchWidth;
        this.width = width;
        this.initialSlack = initialSlack;
        this.rangeSlack = rangeSlack;
        this.maxWorkingBytes = maxWorkingBytes;
        this.exhaustive = exhaustive;
    }

    public static VectorRangeSearchParams ivf(VectorDistanceBand band, int nprobe) {
        return new VectorRangeSearchParams(band, nprobe);
    }

    public static VectorRangeSearchParams diskAnn(VectorDistanceBand band, int startingL) {
        return diskAnn(band, startingL, 1.0f, 1.0f, 64L * 1024 * 1024, false);
    }

    /**
     * Returns a plain VectorRangeSearchParams with kind 2, not a DiskAnnRangeSearchParams.
     */
    public static VectorRangeSearchParams diskAnn(
            VectorDistanceBand band,
            int startingL,
            float initialSlack,
            float rangeSlack,
            long maxWorkingBytes,
            boolean exhaustive) {
        return new VectorRangeSearchParams(
                band, 2, startingL, initialSlack, rangeSlack, maxWorkingBytes, exhaustive);
    }

    /**
     * Each with* method keeps the current kind, width and result cap. It returns the base class
     * even when called on a DiskAnnRangeSearchParams.
     */
    public final VectorRangeSearchParams withInitialSlack(float initialSlack) {
        return new VectorRangeSearchParams(
                band,
                searchWidth,
                width,
                initialSlack,
                rangeSlack,
                maxWorkingBytes,
                exhaustive,
                maxResultBytes);
    }

    public final VectorRangeSearchParams withRangeSlack(float rangeSlack) {
        return new VectorRangeSearchParams(
                band,
                searchWidth,
                width,
                initialSlack,
                rangeSlack,
                maxWorkingBytes,
                exhaustive,
                maxResultBytes);
    }

    public final VectorRangeSearchParams withMaxWorkingBytes(long maxWorkingBytes) {
        return new VectorRangeSearchParams(
                band,
                searchWidth,
                width,
                initialSlack,
                rangeSlack,
                maxWorkingBytes,
                exhaustive,
                maxResultBytes);
    }

    public final VectorRangeSearchParams withExhaustive(boolean exhaustive) {
        return new VectorRangeSearchParams(
                band,
                searchWidth,
                width,
                initialSlack,
                rangeSlack,
                maxWorkingBytes,
                exhaustive,
                maxResultBytes);
    }

    public final VectorRangeSearchParams withMaxResultBytes(long maxResultBytes) {
        return new VectorRangeSearchParams(
                band,
                searchWidth,
                width,
                initialSlack,
                rangeSlack,
                maxWorkingBytes,
                exhaustive,
                maxResultBytes);
    }

    public final long maxResultBytes() {
        return maxResultBytes;
    }

    public final VectorDistanceBand band() {
        return band;
    }

    public final int searchWidth() {
        return searchWidth;
    }

    public final int width() {
        return width;
    }

    /**
     * nprobe() and startingL() read the same field as width(), but each throws
     * IllegalStateException unless the kind matches.
     */
    public final int nprobe() {
        if (searchWidth != 1) {
            throw new IllegalStateException("nprobe is only available for IVF options");
        }
        return width;
    }

    public final int startingL() {
        if (searchWidth != 2) {
            throw new IllegalStateException("startingL is only available for DiskANN options");
        }
        return width;
    }

    public final float initialSlack() {
        return initialSlack;
    }

    public final float rangeSlack() {
        return rangeSlack;
    }

    public final long maxWorkingBytes() {
        return maxWorkingBytes;
    }

    public final boolean exhaustive() {
        return exhaustive;
    }
}
