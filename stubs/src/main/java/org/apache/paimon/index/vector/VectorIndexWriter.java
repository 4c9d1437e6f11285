package org.apache.paimon.index.vector;

import java.io.OutputStream;

/**
 * Stand-in for the vector index library's IVF index writer: it takes over a training, files each
 * added vector under its nearest centroid and writes the index to a stream.
 */
public final class VectorIndexWriter implements AutoCloseable {
    private long nativePtr;

    public VectorIndexWriter(VectorIndexTraining training) {
        this.nativePtr = VectorIndexNative.createWriter(training.takeNativePointer());
    }

    /** Adds {@code count} vectors laid end to end in {@code vectors}, one row id each. */
    public synchronized void addVectors(long[] ids, float[] vectors, int count) {
        VectorIndexNative.addVectors(requireOpen(), ids, vectors, count);
    }

    public synchronized void write(OutputStream output) {
        VectorIndexNative.writeIndex(requireOpen(), output);
    }

    @Override
    public synchronized void close() {
        if (nativePtr != 0) {
            VectorIndexNative.freeWriter(nativePtr);
            nativePtr = 0;
        }
    }

    private long requireOpen() {
        if (nativePtr == 0) {
            throw new IllegalStateException("VectorIndexWriter is closed");
        }
        return nativePtr;
    }
}
