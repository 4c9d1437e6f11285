package org.apache.paimon.index.vector;

/**
 * Stand-in for the vector index library's class of this name. Only VectorIndexNative names it, in a
 * native that nothing calls, so it has no members.
 */
public final class VectorSearchBatchResult {
    private VectorSearchBatchResult() {}
}
