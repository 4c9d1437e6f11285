/*
 * Holds a row id array and a score array as given, without copying them; size() reports the number
 * of row ids.
 */
package org.apache.paimon.tantivy;

public class SearchResult {

    private final long[] rowIds;

    private final float[] scores;

    public SearchResult(long[] rowIds, float[] scores) {
        this.rowIds = rowIds;
        this.scores = scores;
    }

    public long[] getRowIds() {
        return rowIds;
    }

    public float[] getScores() {
        return scores;
    }

    public int size() {
        return rowIds.length;
    }
}
