package org.apache.paimon.index.vector;

import java.util.Map;

/**
 * Stand-in for the vector index library's IVF trainer. The options are {@code dimension},
 * {@code nlist} (both required) and {@code metric} ({@code l2}, the default, {@code cosine} or
 * {@code inner_product}); the index covers one vector column.
 */
public final class VectorIndexTrainer implements AutoCloseable {
    private long nativePtr;

    public VectorIndexTrainer(String[] columns, Map<String, String> options) {
        String[] pairs =
                options.entrySet().stream()
                        .map(e -> e.getKey() + "=" + e.getValue())
                        .toArray(String[]::new);
        this.nativePtr = VectorIndexNative.createTrainer(columns, pairs);
    }

    /** Adds {@code count} vectors laid end to end in {@code vectors}. */
    public synchronized void addTrainingVectors(float[] vectors, int count) {
        VectorIndexNative.trainerAddTrainingVectors(requireOpen(), vectors, count);
    }

    /** Runs k-means over every vector added so far. */
    public synchronized VectorIndexTraining finishTraining() {
        return new VectorIndexTraining(VectorIndexNative.trainerFinishTraining(requireOpen()));
    }

    @Override
    public synchronized void close() {
        if (nativePtr != 0) {
            VectorIndexNative.freeTrainer(nativePtr);
            nativePtr = 0;
        }
    }

    private long requireOpen() {
        if (nativePtr == 0) {
            throw new IllegalStateException("VectorIndexTrainer is closed");
        }
        return nativePtr;
    }
}
