/*
 * Static JNI bridge to the native vector-index library. Native objects travel as long handles, and
 * each handle kind has its own free call: trainer, training, writer, router and reader. Other
 * calls take those handles and return new handles, arrays or result objects. CentroidRouter, for
 * one, sets its copy to 0 after freeing and refuses later calls. The library is loaded when the
 * class initializes, so the first use of this class is where a load failure shows up.
 */
package org.apache.paimon.index.vector;

final class VectorIndexNative {
    static {
        // Runs once during class initialization; if it throws, using this class fails.
        NativeLibraryLoader.load();
    }

    /**
     * No instances; every member is static.
     */
    private VectorIndexNative() {}

    /**
     * Reports the native range-result layout version; a library lacking this symbol throws
     * UnsatisfiedLinkError instead.
     */
    static native int rangeResultApiVersion();

    /**
     * Turns both a missing symbol and a wrong version into UnsupportedOperationException, keeping
     * the link error as the cause.
     */
    static void requireRangeResultApi() {
        int version;
        try {
            version = rangeResultApiVersion();
        } catch (UnsatisfiedLinkError error) {
            throw new UnsupportedOperationException(
                    "Range search requires native result API 1; rebuild or upgrade the JNI "
                            + "library",
                    error);
        }
        // Only exactly 1 passes; any higher value is rejected as well as any lower one.
        if (version != 1) {
            throw new UnsupportedOperationException(
                    "Range search requires native result API 1, got "
                            + version
                            + "; rebuild or upgrade the JNI library");
        }
    }

    /**
     * Returns a trainer handle, which is released with freeTrainer.
     */
    static native long createTrainer(String[] columns, String[] options);

    static native long[] trainerPlanTrainingSample(long trainer, long extraSampleVectors);

    static native int trainerDimension(long trainer);

    static native void trainerAddTrainingVectors(long trainer, float[] vectors, int count);

    /**
     * Turns a trainer into a training handle, which createWriter and routerFromTraining accept and
     * freeTraining releases.
     */
    static native long trainerFinishTraining(long trainer);

    static native void freeTrainer(long trainer);

    static native long createWriter(long training);

    /**
     * Router handles come from routerFromTraining or deserializeRouter and are released with
     * freeRouter. Bytes from serializeRouter can be passed back to deserializeRouter.
     */
    static native byte[] serializeRouter(long router);

    /**
     * Takes no handle, so the bound does not depend on any particular router.
     */
    static native int maxRouterBytes();

    static native long deserializeRouter(byte[] payload);

    static native int routerNlist(long router);

    static native long routerFromTraining(long training);

    static native void freeRouter(long router);

    /**
     * The params object is passed whole, so native code reads its fields itself.
     */
    static native int routerNprobe(
            long router, VectorSearchParams params, long totalVectors, long matchingVectors);

    static native int assignCentroid(long router, float[] vector);

    static native int[] findNearestCentroids(long router, float[] query, int nprobe);

    static native int writerDimension(long writer);

    static native void addVectors(long writer, long[] ids, float[] vectors, int count);

    /**
     * output here and input on the reader calls are typed Object, so the compiler does not check
     * what is passed; the native side must.
     */
    static native void writeIndex(long writer, Object output);

    static native void freeWriter(long writer);

    static native void freeTraining(long training);

    /**
     * Reader handles from openReader or openReaderWithOptions are released with freeReader.
     */
    static native long openReader(Object input);

    static native long openReaderWithOptions(Object input, long preferredReadBytes);

    static native VectorIndexMetadata metadata(long reader);

    static native void optimizeForSearch(long reader);

    /**
     * queries goes as one float array with queryCount and dimension beside it, e.g. 2 queries of
     * dimension 8 make 16 floats.
     */
    static native void warmupQueries(long reader, float[] queries, int queryCount, int dimension);

    static native int calibrateSearchWidth(
            long reader, float[] queries, int queryCount, int dimension);

    static native VectorIndexReadPlan readPlan(long reader);

    static native long[] searchStats(long reader);

    static native VectorSearchResult search(
            long reader, float[] query, VectorSearchParams params);

    /**
     * Each search kind has a plain form and a WithRoaringFilter form that also takes the filter as
     * a serialized byte array.
     */
    static native VectorSearchResult searchWithRoaringFilter(
            long reader, float[] query, VectorSearchParams params, byte[] roaringFilter);

    static native VectorSearchBatchResult searchBatch(
            long reader, float[] queries, int queryCount, VectorSearchParams params);

    static native VectorSearchBatchResult searchBatchWithRoaringFilter(
            long reader,
            float[] queries,
            int queryCount,
            VectorSearchParams params,
            byte[] roaringFilter);

    static native void freeReader(long reader);

    /**
     * Both ends are boxed Double, so null can be passed for either. The matching int bound type
     * goes beside each end.
     */
    static native VectorDistanceBand distanceBandFromEndpoints(
            String metric,
            Double lower,
            int lowerBoundType,
            Double upper,
            int upperBoundType);

    /**
     * Per-reader capability check for the diskAnnRangeSearch calls below; supportsRangeSearch
     * plays the same role for the rangeSearch calls.
     */
    static native boolean supportsDiskAnnRangeSearch(long reader);

    /**
     * Unlike the other range calls, this one hands results to consumer instead of returning a
     * result object.
     */
    static native void rangeSearchBatchConsume(
            long reader,
            float[] queries,
            int queryCount,
            VectorRangeSearchParams params,
            int preferredBatchSize,
            byte[] roaringFilter,
            VectorIndexReader.RangeConsumer consumer);

    static native VectorRangeSearchResult diskAnnRangeSearch(
            long reader,
            float[] query,
            DiskAnnRangeSearchParams params);

    static native VectorRangeSearchResult diskAnnRangeSearchWithRoaringFilter(
            long reader,
            float[] query,
            DiskAnnRangeSearchParams params,
            byte[] roaringFilter);

    static native VectorRangeSearchResult diskAnnRangeSearchBatch(
            long reader,
            float[] queries,
            int queryCount,
            DiskAnnRangeSearchParams params);

    static native VectorRangeSearchResult diskAnnRangeSearchBatchWithRoaringFilter(
            long reader,
            float[] queries,
            int queryCount,
            DiskAnnRangeSearchParams params,
            byte[] roaringFilter);

    static native boolean supportsRangeSearch(long reader);

    static native VectorRangeSearchResult rangeSearch(
            long reader,
            float[] query,
            VectorRangeSearchParams params);

    static native VectorRangeSearchResult rangeSearchWithRoaringFilter(
            long reader,
            float[] query,
            VectorRangeSearchParams params,
            byte[] roaringFilter);

    static native VectorRangeSearchResult rangeSearchBatch(
            long reader,
            float[] queries,
            int queryCount,
            VectorRangeSearchParams params);

    static native VectorRangeSearchResult rangeSearchBatchWithRoaringFilter(
            long reader,
            float[] queries,
            int queryCount,
            VectorRangeSearchParams params,
            byte[] roaringFilter);
}
