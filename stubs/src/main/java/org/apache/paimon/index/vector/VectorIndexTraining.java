package org.apache.paimon.index.vector;

/**
 * Stand-in for the vector index library's trained IVF centroids: owns the native training pointer
 * until {@link #takeNativePointer()} hands it on (to {@link CentroidRouter#fromTraining} or a
 * {@link VectorIndexWriter}).
 */
public final class VectorIndexTraining implements AutoCloseable {
    private long nativePtr;

    VectorIndexTraining(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    /** Hands the pointer and its ownership to the caller; this object is then spent. */
    synchronized long takeNativePointer() {
        if (nativePtr == 0) {
            throw new IllegalStateException("VectorIndexTraining was already taken or closed");
        }
        long ptr = nativePtr;
        nativePtr = 0;
        return ptr;
    }

    @Override
    public synchronized void close() {
        if (nativePtr != 0) {
            VectorIndexNative.freeTraining(nativePtr);
            nativePtr = 0;
        }
    }
}
