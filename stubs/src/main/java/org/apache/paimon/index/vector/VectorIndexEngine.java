/*
 * Every object lives in a shared handle table, and each handle type is checked on lookup, so
 * freeing or consuming a handle makes any later call on it throw. A trainer gathers training
 * vectors, and finishing it runs k-means seeded from evenly spaced training vectors; the resulting
 * training handle is then consumed by either routerFromTraining or createWriter. A writer buckets
 * each added vector under its nearest centroid, and writeIndex lays out the router bytes, the
 * directory and the lists in that order. A reader validates the header, then loads the centroids
 * and directory; each search preads only the probed lists it has not yet cached, ranks every row
 * by distance and id, and replaces the reader's stats. search keeps the first limit hits, while
 * rangeSearch keeps the hits inside the band and rejects results above 12 bytes per hit against
 * maxResultBytes.
 */
package org.apache.paimon.index.vector;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.IntStream;

/**
 * Stand-in for the vector index native library: the Java engine that the JNI shim
 * stubs/native/vectorindex.c forwards the called natives of {@link VectorIndexNative} to, each as a
 * static method of the same name and signature. It trains IVF centroids with exact k-means (Lloyd's
 * iterations over every training vector), assigns vectors to their nearest centroid, and searches
 * the probed lists by brute force, for the top k or for a distance band. Native pointers are
 * handles into a table of live objects.
 *
 * <p>Router section, little-endian: magic, dimension, nlist, metric (ints), then the centroids.
 * An index file is a router section, a directory of nlist (offset long, size int) entries, and
 * the lists, each its row ids (longs) then its vectors.
 */
final class VectorIndexEngine {
    static final int MAX_DIMENSION = 4096;
    static final int MAX_NLIST = 4096;
    private static final int MAGIC = 0x46564956;
    private static final int HEADER = 16;
    private static final int MAX_ITERATIONS = 100;
    private static final List<String> METRICS = Arrays.asList("l2", "cosine", "inner_product");

    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private VectorIndexEngine() {}

    /** Trained centroids; the same object serves as training, router and index header. */
    private static final class Centroids {
        final int dimension;
        final int nlist;
        final int metric;
        final float[] centroids;

        Centroids(int dimension, int nlist, int metric, float[] centroids) {
            this.dimension = dimension;
            this.nlist = nlist;
            this.metric = metric;
            this.centroids = centroids;
        }
    }

    private static final class Training {
        final Centroids model;

        Training(Centroids model) {
            this.model = model;
        }
    }

    private static final class Trainer {
        final int dimension;
        final int nlist;
        final int metric;
        float[] vectors = new float[0];
        int count;

        Trainer(int dimension, int nlist, int metric) {
            this.dimension = dimension;
            this.nlist = nlist;
            this.metric = metric;
        }
    }

    private static final class Writer {
        final Centroids model;
        final List<List<Long>> ids = new ArrayList<>();
        final List<List<float[]>> vectors = new ArrayList<>();

        Writer(Centroids model) {
            this.model = model;
            for (int i = 0; i < model.nlist; i++) {
                ids.add(new ArrayList<>());
                vectors.add(new ArrayList<>());
            }
        }
    }

    private static final class Reader {
        final VectorIndexInput input;
        final Centroids model;
        final long[] offsets;
        final int[] sizes;
        final Map<Integer, ByteBuffer> cache = new HashMap<>();
        long[] stats = new long[12];

        Reader(VectorIndexInput input, Centroids model, long[] offsets, int[] sizes) {
            this.input = input;
            this.model = model;
            this.offsets = offsets;
            this.sizes = sizes;
        }
    }

    /** One row met by a search. */
    private static final class Hit {
        final long id;
        final float distance;

        Hit(long id, float distance) {
            this.id = id;
            this.distance = distance;
        }
    }

    private static long register(Object object) {
        long handle = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(handle, object);
        return handle;
    }

    private static <T> T lookup(long handle, Class<T> type) {
        Object object = HANDLES.get(handle);
        if (!type.isInstance(object)) {
            throw new IllegalArgumentException(
                    "no live " + type.getSimpleName().toLowerCase() + " at handle " + handle);
        }
        return type.cast(object);
    }

    private static void free(long handle, Class<?> type) {
        HANDLES.remove(handle, lookup(handle, type));
    }

    static int rangeResultApiVersion() {
        return 1;
    }

    // ---- training

    static long createTrainer(String[] columns, String[] options) {
        if (columns == null || columns.length != 1) {
            throw new IllegalArgumentException("a vector index covers exactly one column");
        }
        Integer dimension = null;
        Integer nlist = null;
        int metric = 0;
        for (String option : options) {
            int eq = option.indexOf('=');
            String key = eq < 0 ? option : option.substring(0, eq);
            String value = eq < 0 ? "" : option.substring(eq + 1);
            if (key.equals("dimension")) {
                dimension = Integer.valueOf(value);
            } else if (key.equals("nlist")) {
                nlist = Integer.valueOf(value);
            } else if (key.equals("metric")) {
                metric = metric(value);
            } else {
                throw new IllegalArgumentException("unknown vector index option " + option);
            }
        }
        if (dimension == null || dimension < 1 || dimension > MAX_DIMENSION) {
            throw new IllegalArgumentException("dimension must be in [1, " + MAX_DIMENSION + "]");
        }
        if (nlist == null || nlist < 1 || nlist > MAX_NLIST) {
            throw new IllegalArgumentException("nlist must be in [1, " + MAX_NLIST + "]");
        }
        return register(new Trainer(dimension, nlist, metric));
    }

    static void trainerAddTrainingVectors(long handle, float[] vectors, int count) {
        Trainer trainer = lookup(handle, Trainer.class);
        checkVectors(vectors, count, trainer.dimension);
        int used = trainer.count * trainer.dimension;
        trainer.vectors = Arrays.copyOf(trainer.vectors, used + vectors.length);
        System.arraycopy(vectors, 0, trainer.vectors, used, vectors.length);
        trainer.count += count;
    }

    static long trainerFinishTraining(long handle) {
        Trainer trainer = lookup(handle, Trainer.class);
        int n = trainer.count;
        int dim = trainer.dimension;
        int k = trainer.nlist;
        if (n < k) {
            throw new IllegalStateException(
                    "k-means needs at least nlist = " + k + " training vectors, got " + n);
        }
        float[] data = trainer.vectors;
        // Start from k vectors spread evenly over the training set, then iterate to a fixed point.
        float[] centroids = new float[k * dim];
        for (int c = 0; c < k; c++) {
            System.arraycopy(data, (int) ((long) c * n / k) * dim, centroids, c * dim, dim);
        }
        Centroids model = new Centroids(dim, k, trainer.metric, centroids);
        int[] assignment = new int[n];
        Arrays.fill(assignment, -1);
        for (int iteration = 0; iteration < MAX_ITERATIONS; iteration++) {
            boolean changed = false;
            for (int i = 0; i < n; i++) {
                int nearest = nearest(model, data, i * dim);
                changed |= nearest != assignment[i];
                assignment[i] = nearest;
            }
            if (!changed) {
                break;
            }
            double[] sums = new double[k * dim];
            int[] sizes = new int[k];
            for (int i = 0; i < n; i++) {
                sizes[assignment[i]]++;
                for (int d = 0; d < dim; d++) {
                    sums[assignment[i] * dim + d] += data[i * dim + d];
                }
            }
            // An empty cluster keeps its centroid.
            for (int c = 0; c < k; c++) {
                for (int d = 0; sizes[c] > 0 && d < dim; d++) {
                    centroids[c * dim + d] = (float) (sums[c * dim + d] / sizes[c]);
                }
            }
        }
        return register(new Training(model));
    }

    static void freeTrainer(long handle) {
        free(handle, Trainer.class);
    }

    static void freeTraining(long handle) {
        free(handle, Training.class);
    }

    // ---- router

    static long routerFromTraining(long training) {
        Centroids model = lookup(training, Training.class).model;
        freeTraining(training);
        return register(model);
    }

    static void freeRouter(long handle) {
        free(handle, Centroids.class);
    }

    static int maxRouterBytes() {
        return HEADER + 4 * MAX_DIMENSION * MAX_NLIST;
    }

    static byte[] serializeRouter(long handle) {
        return routerBytes(lookup(handle, Centroids.class));
    }

    private static byte[] routerBytes(Centroids model) {
        ByteBuffer out = buffer(HEADER + 4 * model.centroids.length);
        out.putInt(MAGIC).putInt(model.dimension).putInt(model.nlist).putInt(model.metric);
        out.asFloatBuffer().put(model.centroids);
        return out.array();
    }

    static long deserializeRouter(byte[] payload) {
        ByteBuffer in = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        Centroids model = readModel(in, payload.length);
        if (payload.length != HEADER + 4 * model.centroids.length) {
            throw new IllegalArgumentException("not a serialized router: wrong length");
        }
        return register(model);
    }

    static int routerNlist(long handle) {
        return lookup(handle, Centroids.class).nlist;
    }

    /**
     * The requested nprobe, widened by total / matching so that a selective filter still finds
     * about as many rows, and at most nlist; 0 when nothing matches.
     */
    static int routerNprobe(
            long handle, VectorSearchParams params, long totalVectors, long matchingVectors) {
        Centroids model = lookup(handle, Centroids.class);
        if (matchingVectors < 0 || matchingVectors > totalVectors) {
            throw new IllegalArgumentException(
                    "matchingVectors must be in [0, totalVectors], got "
                            + matchingVectors
                            + " of "
                            + totalVectors);
        }
        if (matchingVectors == 0) {
            return 0;
        }
        double widened = Math.ceil((double) params.nprobe() * totalVectors / matchingVectors);
        return (int) Math.min(model.nlist, widened);
    }

    static int assignCentroid(long handle, float[] vector) {
        Centroids model = lookup(handle, Centroids.class);
        checkVectors(vector, 1, model.dimension);
        return nearest(model, vector, 0);
    }

    static int[] findNearestCentroids(long handle, float[] query, int nprobe) {
        Centroids model = lookup(handle, Centroids.class);
        checkVectors(query, 1, model.dimension);
        return probe(model, query, nprobe);
    }

    // ---- writer

    static long createWriter(long training) {
        Centroids model = lookup(training, Training.class).model;
        freeTraining(training);
        return register(new Writer(model));
    }

    static void addVectors(long handle, long[] ids, float[] vectors, int count) {
        Writer writer = lookup(handle, Writer.class);
        int dim = writer.model.dimension;
        checkVectors(vectors, count, dim);
        if (ids.length != count) {
            throw new IllegalArgumentException("expected " + count + " ids, got " + ids.length);
        }
        for (int i = 0; i < count; i++) {
            int list = nearest(writer.model, vectors, i * dim);
            writer.ids.get(list).add(ids[i]);
            writer.vectors.get(list).add(Arrays.copyOfRange(vectors, i * dim, (i + 1) * dim));
        }
    }

    static void writeIndex(long handle, Object output) {
        Writer writer = lookup(handle, Writer.class);
        if (!(output instanceof OutputStream)) {
            throw new IllegalArgumentException("the index is written to an OutputStream");
        }
        Centroids model = writer.model;
        byte[] router = routerBytes(model);
        ByteBuffer directory = buffer(12 * model.nlist);
        long offset = router.length + 12L * model.nlist;
        for (int list = 0; list < model.nlist; list++) {
            int size = writer.ids.get(list).size();
            directory.putLong(offset).putInt(size);
            offset += (8L + 4L * model.dimension) * size;
        }
        try {
            OutputStream out = (OutputStream) output;
            out.write(router);
            out.write(directory.array());
            for (int list = 0; list < model.nlist; list++) {
                List<Long> ids = writer.ids.get(list);
                ByteBuffer data = buffer((8 + 4 * model.dimension) * ids.size());
                ids.forEach(data::putLong);
                for (float[] vector : writer.vectors.get(list)) {
                    for (float x : vector) {
                        data.putFloat(x);
                    }
                }
                out.write(data.array());
            }
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void freeWriter(long handle) {
        free(handle, Writer.class);
    }

    // ---- reader

    static long openReader(Object input) {
        if (!(input instanceof VectorIndexInput)) {
            throw new IllegalArgumentException("the index is read through a VectorIndexInput");
        }
        VectorIndexInput in = (VectorIndexInput) input;
        ByteBuffer header = read(in, 0, HEADER);
        int dimension = header.getInt(4);
        int nlist = header.getInt(8);
        int rest = 4 * dimension * nlist + 12 * nlist;
        if (header.getInt(0) != MAGIC
                || dimension < 1
                || dimension > MAX_DIMENSION
                || nlist < 1
                || nlist > MAX_NLIST) {
            throw new IllegalArgumentException("not a vector index");
        }
        ByteBuffer all = buffer(HEADER + rest).put(header.array()).put(read(in, HEADER, rest));
        all.flip();
        Centroids model = readModel(all, HEADER + rest);
        long[] offsets = new long[nlist];
        int[] sizes = new int[nlist];
        for (int list = 0; list < nlist; list++) {
            offsets[list] = all.getLong();
            sizes[list] = all.getInt();
        }
        return register(new Reader(in, model, offsets, sizes));
    }

    static void freeReader(long handle) {
        free(handle, Reader.class);
    }

    static long[] searchStats(long handle) {
        return lookup(handle, Reader.class).stats.clone();
    }

    static VectorSearchResult search(long handle, float[] query, VectorSearchParams params) {
        Reader reader = lookup(handle, Reader.class);
        List<Hit> hits = scan(reader, query, params.nprobe());
        hits = hits.subList(0, Math.min(params.limit(), hits.size()));
        return new VectorSearchResult(ids(hits), distances(hits));
    }

    static VectorDistanceBand distanceBandFromEndpoints(
            String metric, Double lower, int lowerBoundType, Double upper, int upperBoundType) {
        metric(metric);
        for (int type : new int[] {lowerBoundType, upperBoundType}) {
            if (type != VectorDistanceBand.EXCLUSIVE && type != VectorDistanceBand.INCLUSIVE) {
                throw new IllegalArgumentException("unknown bound type " + type);
            }
        }
        if ((lower != null && lower.isNaN()) || (upper != null && upper.isNaN())) {
            throw new IllegalArgumentException("a band endpoint is NaN");
        }
        if (lower != null
                && upper != null
                && (lower > upper
                        || (lower.equals(upper)
                                && (lowerBoundType == VectorDistanceBand.EXCLUSIVE
                                        || upperBoundType == VectorDistanceBand.EXCLUSIVE)))) {
            throw new IllegalArgumentException("empty distance band");
        }
        return new VectorDistanceBand(metric, lower, lowerBoundType, upper, upperBoundType);
    }

    static VectorRangeSearchResult rangeSearch(
            long handle, float[] query, VectorRangeSearchParams params) {
        Reader reader = lookup(handle, Reader.class);
        if (params.searchWidth() != 1) {
            throw new UnsupportedOperationException("this index has no DiskANN graph; use IVF");
        }
        VectorDistanceBand band = params.band();
        if (metric(band.metric) != reader.model.metric) {
            throw new IllegalArgumentException(
                    "band metric " + band.metric + " differs from the index metric "
                            + METRICS.get(reader.model.metric));
        }
        List<Hit> hits = new ArrayList<>();
        for (Hit hit : scan(reader, query, params.nprobe())) {
            double d = hit.distance;
            if ((band.lower == null
                            || d > band.lower
                            || (d == band.lower && band.lowerBoundType == VectorDistanceBand.INCLUSIVE))
                    && (band.upper == null
                            || d < band.upper
                            || (d == band.upper
                                    && band.upperBoundType == VectorDistanceBand.INCLUSIVE))) {
                hits.add(hit);
            }
        }
        if (12L * hits.size() > params.maxResultBytes()) {
            throw new IllegalStateException(
                    hits.size() + " hits exceed maxResultBytes " + params.maxResultBytes());
        }
        return new VectorRangeSearchResult(ids(hits), distances(hits));
    }

    // ---- shared

    private static int metric(String name) {
        int metric = METRICS.indexOf(name);
        if (metric < 0) {
            throw new IllegalArgumentException("unknown metric " + name + ", expected " + METRICS);
        }
        return metric;
    }

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static void checkVectors(float[] vectors, int count, int dimension) {
        if (count < 0 || (long) count * dimension != vectors.length) {
            throw new IllegalArgumentException(
                    count + " vectors of dimension " + dimension + " need "
                            + (long) count * dimension + " floats, got " + vectors.length);
        }
    }

    private static Centroids readModel(ByteBuffer in, int length) {
        if (length < HEADER || in.getInt() != MAGIC) {
            throw new IllegalArgumentException("not a serialized router");
        }
        int dimension = in.getInt();
        int nlist = in.getInt();
        int metric = in.getInt();
        if (dimension < 1 || dimension > MAX_DIMENSION || nlist < 1 || nlist > MAX_NLIST
                || metric < 0 || metric >= METRICS.size()
                || length < HEADER + 4 * dimension * nlist) {
            throw new IllegalArgumentException("not a serialized router: bad header");
        }
        float[] centroids = new float[dimension * nlist];
        in.asFloatBuffer().get(centroids);
        in.position(in.position() + 4 * centroids.length);
        return new Centroids(dimension, nlist, metric, centroids);
    }

    private static float distance(int metric, float[] a, int aOffset, float[] b, int bOffset, int dim) {
        double dot = 0;
        double normA = 0;
        double normB = 0;
        double squares = 0;
        for (int d = 0; d < dim; d++) {
            double x = a[aOffset + d];
            double y = b[bOffset + d];
            dot += x * y;
            normA += x * x;
            normB += y * y;
            squares += (x - y) * (x - y);
        }
        if (metric == 0) {
            return (float) Math.sqrt(squares);
        }
        if (metric == 1) {
            return normA == 0 || normB == 0 ? 1f : (float) (1 - dot / Math.sqrt(normA * normB));
        }
        return (float) -dot;
    }

    private static int nearest(Centroids model, float[] vectors, int offset) {
        return probe(model, Arrays.copyOfRange(vectors, offset, offset + model.dimension), 1)[0];
    }

    /** The nprobe (at most nlist) nearest centroids, nearest first, ties to the lower id. */
    private static int[] probe(Centroids model, float[] query, int nprobe) {
        float[] d = new float[model.nlist];
        for (int c = 0; c < model.nlist; c++) {
            d[c] = distance(model.metric, query, 0, model.centroids, c * model.dimension, model.dimension);
        }
        return IntStream.range(0, model.nlist)
                .boxed()
                .sorted(Comparator.<Integer>comparingDouble(c -> d[c]).thenComparing(c -> c))
                .limit(Math.max(0, nprobe))
                .mapToInt(Integer::intValue)
                .toArray();
    }

    private static ByteBuffer read(VectorIndexInput in, long offset, int length) {
        byte[][] buffers = {new byte[length]};
        in.pread(new long[] {offset}, buffers);
        return ByteBuffer.wrap(buffers[0]).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Brute force over the probed lists: every row with its distance, nearest first, ties to the
     * lower id. Lists not in the cache are read in one pread; the counters describe this search.
     */
    private static List<Hit> scan(Reader reader, float[] query, int nprobe) {
        Centroids model = reader.model;
        checkVectors(query, 1, model.dimension);
        if (nprobe <= 0) {
            throw new IllegalArgumentException("nprobe must be positive");
        }
        int[] lists = probe(model, query, nprobe);
        int[] missing = Arrays.stream(lists).filter(l -> !reader.cache.containsKey(l)).toArray();
        long[] offsets = new long[missing.length];
        byte[][] buffers = new byte[missing.length][];
        long readBytes = 0;
        for (int i = 0; i < missing.length; i++) {
            offsets[i] = reader.offsets[missing[i]];
            buffers[i] = new byte[(8 + 4 * model.dimension) * reader.sizes[missing[i]]];
            readBytes += buffers[i].length;
        }
        if (missing.length > 0) {
            reader.input.pread(offsets, buffers);
        }
        for (int i = 0; i < missing.length; i++) {
            reader.cache.put(missing[i], ByteBuffer.wrap(buffers[i]).order(ByteOrder.LITTLE_ENDIAN));
        }
        List<Hit> hits = new ArrayList<>();
        float[] vector = new float[model.dimension];
        for (int list : lists) {
            ByteBuffer data = reader.cache.get(list);
            int size = reader.sizes[list];
            for (int i = 0; i < size; i++) {
                for (int d = 0; d < model.dimension; d++) {
                    vector[d] = data.getFloat(8 * size + 4 * (i * model.dimension + d));
                }
                hits.add(new Hit(data.getLong(8 * i),
                        distance(model.metric, query, 0, vector, 0, model.dimension)));
            }
        }
        hits.sort(Comparator.<Hit>comparingDouble(h -> h.distance).thenComparingLong(h -> h.id));
        // queryCount, searchWidth, initialWidth, effectiveWidth, candidateCount, strategy IVF,
        // fallback NONE, readCalls, readRanges, readBytes, cacheHits, cacheMisses
        reader.stats = new long[] {1, nprobe, lists.length, lists.length, hits.size(), 1, 0,
            missing.length > 0 ? 1 : 0, missing.length, readBytes,
            lists.length - missing.length, missing.length};
        return hits;
    }

    private static long[] ids(List<Hit> hits) {
        return hits.stream().mapToLong(h -> h.id).toArray();
    }

    private static float[] distances(List<Hit> hits) {
        float[] distances = new float[hits.size()];
        for (int i = 0; i < distances.length; i++) {
            distances[i] = hits.get(i).distance;
        }
        return distances;
    }
}
