/*
 * Trains two IVF centroids from six 2-d points, then checks a CentroidRouter built from that
 * training, its serialized copy, an index written by VectorIndexWriter and searched through
 * VectorIndexReader, the argument checks of range search parameters and the decoding of search
 * stats. Centroid numbers are not fixed by training, so the tests derive which one is near the
 * origin instead of assuming it.
 */
package org.apache.paimon.index.vector;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import static org.apache.paimon.index.vector.VectorDistanceBand.EXCLUSIVE;
import static org.apache.paimon.index.vector.VectorDistanceBand.INCLUSIVE;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J21: IVF centroids trained on the stand-in library, routed, shipped and searched. */
class CentroidRouterTest {
  /** Two clusters of three 2-d points, around (1/3, 1/3) and (31/3, 31/3). */
  static final float[] POINTS = {0, 0, 0, 1, 1, 0, 10, 10, 10, 11, 11, 10};

  /**
   * POINTS holds six vectors flattened as x, y pairs, so the count is 6 and the array has 12
   * floats; nlist 2 asks for two centroids. The trainer is closed once finishTraining has
   * returned.
   */
  static VectorIndexTraining train() {
    try (VectorIndexTrainer trainer =
        new VectorIndexTrainer(new String[] {"embedding"}, Map.of("dimension", "2", "nlist", "2"))) {
      trainer.addTrainingVectors(POINTS, 6);
      return trainer.finishTraining();
    }
  }

  @Test
  void routesVectorsAndSurvivesSerialization() {
    CentroidRouter router = CentroidRouter.fromTraining(train());
    assertEquals(2, router.nlist());
    int near = router.assignCentroid(new float[] {0, 0});
    // With two centroids the other index is 1 minus the first: near 0 gives far 1.
    int far = 1 - near;
    // (5.2, 5.2) is nearer the trained centroid (1/3, 1/3) than (31/3, 31/3)
    assertEquals(near, router.assignCentroid(new float[] {5.2f, 5.2f}));
    // (8, 8) is 2.33 per axis from (31/3, 31/3) and 7.67 from (1/3, 1/3), so far comes first;
    // asking for 5 still returns only the two centroids that exist.
    assertArrayEquals(new int[] {far, near}, router.findNearestCentroids(new float[] {8, 8}, 5));
    assertEquals(1, router.resolveNprobe(new VectorSearchParams(10, 1), 100, 100));
    assertEquals(2, router.resolveNprobe(new VectorSearchParams(10, 1), 100, 30));
    byte[] payload = router.serialize();
    assertTrue(payload.length <= CentroidRouter.maxSerializedBytes());
    // A second close must not throw, while use after close throws IllegalStateException.
    router.close();
    router.close();
    assertThrows(IllegalStateException.class, router::nlist);
    try (CentroidRouter copy = CentroidRouter.deserialize(payload)) {
      assertArrayEquals(payload, copy.serialize());
      assertArrayEquals(new int[] {near}, copy.findNearestCentroids(new float[] {5.2f, 5.2f}, 1));
    }
  }

  @Test
  void routerRejectsNullPayloadAndNonPositiveNprobe() {
    assertEquals("payload", assertThrows(NullPointerException.class, () -> CentroidRouter.deserialize(null)).getMessage());
    try (CentroidRouter router = CentroidRouter.fromTraining(train())) {
      assertThrows(IllegalArgumentException.class, () -> router.findNearestCentroids(new float[2], 0));
    }
  }

  @Test
  void rangeAndTopKSearchOverTheIndexWithStats() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (VectorIndexWriter writer = new VectorIndexWriter(train())) {
      // Ids follow POINTS in order: 1, 2, 3 are (0,0), (0,1), (1,0) and 4, 5, 6 are (10,10),
      // (10,11), (11,10).
      writer.addVectors(new long[] {1, 2, 3, 4, 5, 6}, POINTS, 6);
      writer.write(out);
    }
    byte[] index = out.toByteArray();
    VectorIndexInput input = (offsets, buffers) -> {
      for (int i = 0; i < offsets.length; i++) {
        System.arraycopy(index, (int) offsets[i], buffers[i], 0, buffers[i].length);
      }
    };
    try (VectorIndexReader reader = new VectorIndexReader(input)) {
      // Band (0, 1]: from (0, 0) id 1 at distance 0 falls on the excluded lower bound, ids 2 and 3
      // at distance 1 are kept; probing one list gives three candidates.
      VectorDistanceBand band = VectorDistanceBand.of("l2", 0.0, EXCLUSIVE, 1.0, INCLUSIVE);
      VectorRangeSearchResult range = reader.rangeSearch(new float[] {0, 0}, VectorRangeSearchParams.ivf(band, 1));
      assertArrayEquals(new long[] {2, 3}, range.ids());
      VectorSearchStats stats = reader.searchStats();
      assertEquals(VectorSearchStats.Strategy.IVF, stats.strategy());
      assertEquals(VectorSearchStats.FallbackReason.NONE, stats.fallbackReason());
      assertArrayEquals(new long[] {1, 1, 1, 3, 1, 1, 48, 0, 1}, new long[] {stats.queryCount(), stats.searchWidth(),
          stats.effectiveWidth(), stats.candidateCount(), stats.readCalls(), stats.readRanges(), stats.readBytes(),
          stats.cacheHits(), stats.cacheMisses()});

      // Two nearest of (10, 10) with both lists probed: id 4 at 0 and id 5 at 1, from six
      // candidates.
      VectorSearchResult top = reader.search(new float[] {10, 10}, new VectorSearchParams(2, 2));
      assertArrayEquals(new long[] {4, 5}, top.ids());
      assertArrayEquals(new float[] {0, 1}, top.distances());
      stats = reader.searchStats();
      // Stats describe the latest search: six candidates rather than nine, and the list the range
      // search already read counts as one cache hit, the other list as one miss.
      assertArrayEquals(new long[] {6, 1, 1}, new long[] {stats.candidateCount(), stats.cacheHits(), stats.cacheMisses()});
    }
  }

  @Test
  void rangeParamsKeepIvfAndDiskAnnTuningApart() {
    VectorDistanceBand band = VectorDistanceBand.of("l2", null, INCLUSIVE, 2.0, INCLUSIVE);
    VectorRangeSearchParams ivf = VectorRangeSearchParams.ivf(band, 4);
    assertEquals(4, ivf.nprobe());
    assertThrows(IllegalStateException.class, ivf::startingL);
    assertThrows(IllegalArgumentException.class, () -> ivf.withExhaustive(true));
    // One byte over 64 MiB.
    assertThrows(IllegalArgumentException.class, () -> ivf.withMaxWorkingBytes(64L * 1024 * 1024 + 1));
    assertThrows(IllegalArgumentException.class, () -> VectorRangeSearchParams.ivf(band, 0));
    assertEquals("maxResultBytes must be positive",
        assertThrows(IllegalArgumentException.class, () -> ivf.withMaxResultBytes(0)).getMessage());

    VectorRangeSearchParams diskAnn = new DiskAnnRangeSearchParams(band, 8).withExhaustive(true).withInitialSlack(0f);
    assertEquals(8, diskAnn.startingL());
    assertTrue(diskAnn.exhaustive());
    // The with methods return a plain VectorRangeSearchParams, yet it keeps the DiskAnn settings:
    // startingL 8 and exhaustive.
    assertFalse(diskAnn instanceof DiskAnnRangeSearchParams);
    assertThrows(IllegalStateException.class, diskAnn::nprobe);
    assertThrows(IllegalArgumentException.class, () -> diskAnn.withInitialSlack(Float.NaN));
    assertThrows(IllegalArgumentException.class, () -> diskAnn.withRangeSlack(0.5f));
  }

  @Test
  void statsDecodeTheirSlots() {
    assertThrows(IllegalArgumentException.class, () -> new VectorSearchStats(new long[11]));
    long[] slots = {0, 0, 0, 0, 0, 5, 1, 0, 0, 0, 0, 0, 1, 0};
    // The copy is taken before slots[5] is zeroed, so stats sees 5 there, while diskAnn gets all
    // 14 slots with 0 in that place.
    VectorSearchStats stats = new VectorSearchStats(java.util.Arrays.copyOf(slots, 12));
    slots[5] = 0;
    assertEquals(VectorSearchStats.Strategy.MIXED, stats.strategy());
    assertEquals(VectorSearchStats.FallbackReason.INSUFFICIENT_RESULTS, stats.fallbackReason());
    DiskAnnRangeSearchStats diskAnn = new DiskAnnRangeSearchStats(slots, 7);
    assertTrue(diskAnn.secondPhase());
    assertFalse(diskAnn.exhaustive());
  }
}
