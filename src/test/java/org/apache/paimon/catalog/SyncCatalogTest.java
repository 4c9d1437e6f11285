/*
 * Starts Paimon catalogs through CatalogFactory with metastore set to dlf, backed by an embedded
 * in-memory Derby metastore, or to sync, which forwards each metadata change from a source catalog
 * to the targets named in the target option. The nested factories build their targets as dynamic
 * proxies that append one line per call to the static LOG. The tests compare LOG with the calls,
 * order and arguments each change should produce, and use the failing target to see how one
 * target's error is reported after the others have run.
 */
package org.apache.paimon.catalog;

import org.apache.paimon.data.BinaryString;
import org.apache.paimon.data.GenericRow;
import org.apache.paimon.factories.FactoryException;
import org.apache.paimon.options.Options;
import org.apache.paimon.partition.PartitionStatistics;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.SchemaChange;
import org.apache.paimon.table.FileStoreTable;
import org.apache.paimon.table.sink.BatchTableCommit;
import org.apache.paimon.table.sink.BatchTableWrite;
import org.apache.paimon.table.sink.BatchWriteBuilder;
import org.apache.paimon.table.source.ReadBuilder;
import org.apache.paimon.types.DataTypes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J15 (metastore=dlf) and J16 (metastore=sync), started through Paimon's CatalogFactory. */
public class SyncCatalogTest {

  /**
   * Static so targets built inside the catalog, not by the test, can write to it; entries keep
   * call order, for example "recording new" then "recording createDatabase db".
   */
  public static final List<String> LOG = new ArrayList<>();

  @BeforeAll
  static void derbyLogIntoTarget() {
    // Derby writes its error log to derby.log in the working directory unless this property points
    // elsewhere.
    System.setProperty("derby.stream.error.file", "target/derby.log");
  }

  /** Target id "recording": logs each call it receives. */
  public static class RecordingTargetFactory implements MetadataSyncTargetFactory {
    public String identifier() {
      return "recording";
    }

    /**
     * Logs "<id> new" and returns a proxy whose name() answers the identifier without logging.
     * Every other call logs the identifier, the method name, each Identifier as its full name,
     * each String, and each List whose elements are all Maps; booleans, schemas and partition
     * statistics are left out. An empty list passes allMatch, so createPartitions with no specs
     * logs "[]".
     */
    public MetadataSyncTarget create(Map<String, String> catalogOptions) {
      LOG.add(identifier() + " new");
      return (MetadataSyncTarget) Proxy.newProxyInstance(getClass().getClassLoader(),
          new Class<?>[] {MetadataSyncTarget.class}, (proxy, m, args) -> {
            if (m.getName().equals("name")) {
              return identifier();
            }
            StringBuilder call = new StringBuilder(identifier() + " " + m.getName());
            for (Object a : args == null ? new Object[0] : args) {
              if (a instanceof Identifier) {
                call.append(' ').append(((Identifier) a).getFullName());
              } else if (a instanceof String || a instanceof List && ((List<?>) a).stream().allMatch(Map.class::isInstance)) {
                call.append(' ').append(a);
              }
            }
            LOG.add(call.toString());
            // Uses identifier() rather than a field, so the failing subclass throws after logging
            // on every call except close, which stays usable when the catalog shuts its targets
            // down.
            if (identifier().equals("failing") && !m.getName().equals("close")) {
              throw new IllegalStateException("target down");
            }
            return null;
          });
    }
  }

  /** Target id "failing": logs each call and then fails it. */
  public static class FailingTargetFactory extends RecordingTargetFactory {
    public String identifier() {
      return "failing";
    }
  }

  @TempDir Path dir;

  @BeforeEach
  void clearLog() {
    LOG.clear();
  }

  /**
   * Extra options come as key, value pairs, so more must have an even length: ("source", "dlf",
   * "target", "recording") adds two options.
   */
  private Catalog catalog(String metastore, String... more) {
    Map<String, String> options = new HashMap<>();
    options.put("metastore", metastore);
    options.put("warehouse", dir.resolve("warehouse").toString());
    // the embedded metastore of the DLF client stand-in: Derby in memory, one per test run (Hive keeps
    // its store per thread), so each test leaves it as it found it
    options.put("javax.jdo.option.ConnectionURL", "jdbc:derby:memory:metastore;create=true");
    options.put("datanucleus.schema.autoCreateAll", "true");
    options.put("hive.metastore.schema.verification", "false");
    for (int i = 0; i < more.length; i += 2) {
      options.put(more[i], more[i + 1]);
    }
    return CatalogFactory.createCatalog(CatalogContext.create(Options.fromMap(options)));
  }

  /**
   * A partitioned table on dt without a primary key; metastore.partitioned-table makes the table
   * partitioned in the metastore too, so partition calls reach it.
   */
  private static Schema schema() {
    return Schema.newBuilder().column("id", DataTypes.INT()).column("dt", DataTypes.STRING())
        .partitionKeys("dt").option("bucket", "-1").option("metastore.partitioned-table", "true").build();
  }

  @Test
  void dlfCatalogKeepsTablesInTheMetastoreAndRowsInTheWarehouse() throws Exception {
    Identifier id = Identifier.create("db", "t");
    try (Catalog catalog = catalog("dlf")) {
      catalog.createDatabase("db", false);
      catalog.createTable(id, schema(), false);
      FileStoreTable table = (FileStoreTable) catalog.getTable(id);
      BatchWriteBuilder writeBuilder = table.newBatchWriteBuilder();
      try (BatchTableWrite write = writeBuilder.newWrite(); BatchTableCommit commit = writeBuilder.newCommit()) {
        write.write(GenericRow.of(1, BinaryString.fromString("a")));
        write.write(GenericRow.of(2, BinaryString.fromString("b")));
        commit.commit(write.prepareCommit());
      }
    }
    try (Catalog catalog = catalog("dlf")) {
      assertTrue(catalog.listDatabases().contains("db"));
      assertEquals(singletonList("t"), catalog.listTables("db"));
      ReadBuilder read = catalog.getTable(id).newReadBuilder();
      List<String> rows = new ArrayList<>();
      read.newRead().createReader(read.newScan().plan())
          .forEachRemaining(r -> rows.add(r.getInt(0) + r.getString(1).toString()));
      // Read order across files and splits is not fixed, so rows are sorted before comparing.
      rows.sort(null);
      assertEquals(Arrays.asList("1a", "2b"), rows);
      assertTrue(dir.resolve("warehouse/db.db/t/schema/schema-0").toFile().exists());
      catalog.dropDatabase("db", false, true);
    }
  }

  @ParameterizedTest
  @ValueSource(strings = {"filesystem", "dlf"})
  void syncCatalogMirrorsEveryChangeToItsTargets(String source) throws Exception {
    Identifier id = Identifier.create("db", "t");
    Identifier renamed = Identifier.create("db", "t2");
    Map<String, String> dt1 = singletonMap("dt", "1");
    try (Catalog catalog = catalog("sync", "source", source, "target", "recording")) {
      // Drops the "recording new" lines logged while the catalog was built.
      LOG.clear();
      catalog.createDatabase("db", false);
      catalog.createTable(id, schema(), false);
      catalog.createPartitions(id, singletonList(dt1));
      catalog.alterPartitions(id, singletonList(new PartitionStatistics(dt1, 1, 1, 1, 1, 1)));
      catalog.markDonePartitions(id, singletonList(dt1));
      catalog.dropPartitions(id, singletonList(dt1));
      catalog.alterTable(id, singletonList(SchemaChange.setOption("k", "v")), false);
      catalog.renameTable(id, renamed, false);
      // Repair of the database is also forwarded as repairTable db.t2 for its one table.
      catalog.repairDatabase("db");
      // With cascade the remaining table is dropped first, logged as dropTable db.t2 before
      // dropDatabase db.
      catalog.dropDatabase("db", false, true);
    }
    assertEquals("recording close", LOG.remove(LOG.size() - 1));
    LOG.removeIf("recording close"::equals); // a catalog that Paimon loads from catalogLoader() closes the shared targets
    // alterPartitions and alterTable log only the table name, since their lists hold statistics
    // and schema changes, not maps.
    List<String> expected = new ArrayList<>(Arrays.asList("recording createDatabase db", "recording createTable db.t",
        "recording createPartitions db.t [{dt=1}]", "recording alterPartitions db.t",
        "recording markDonePartitions db.t [{dt=1}]", "recording dropPartitions db.t [{dt=1}]",
        "recording alterTable db.t", "recording renameTable db.t db.t2",
        "recording repairDatabase db", "recording repairTable db.t2",
        "recording dropTable db.t2", "recording dropDatabase db"));
    if (source.equals("dlf")) { // the metastore's repair re-creates the partitions found in the files (none)
      // add(index, element) inserts before repairTable, so the dlf order becomes repairDatabase
      // db, createPartitions db.t2 [], repairTable db.t2.
      expected.add(expected.indexOf("recording repairTable db.t2"), "recording createPartitions db.t2 []");
    }
    assertEquals(expected, LOG);
  }

  @Test
  void targetsBuiltForTheFileSystemFallbackAreClosed() throws Exception {
    // Closing a sync catalog with no source option must close as many targets as it built; equal
    // counts of " new" and " close" entries prove it.
    catalog("sync", "target", "recording").close();
    assertEquals(LOG.stream().filter(s -> s.endsWith(" new")).count(),
        LOG.stream().filter(s -> s.endsWith(" close")).count());
  }

  @Test
  void targetOptionMustNameKnownTargets() {
    assertThrows(NullPointerException.class, () -> catalog("sync"));
    // Targets are a comma-separated list built in order; "nowhere" has no factory, so the
    // FactoryException message names it in quotes.
    assertTrue(assertThrows(FactoryException.class, () -> catalog("sync", "target", "recording,nowhere"))
        .getMessage().contains("'nowhere'"));
    // the target built before the unknown one is closed
    assertEquals(Arrays.asList("recording new", "recording close"), LOG);
  }

  @Test
  void failingTargetIsReportedWithRepairHintAfterTheOthersRan() throws Exception {
    // failing is listed first, so the test shows the recording target still runs after it throws.
    try (Catalog catalog = catalog("sync", "target", "failing,recording")) {
      RuntimeException e = assertThrows(RuntimeException.class, () -> catalog.createDatabase("db", false));
      assertEquals("Failed to create database db in sync targets [failing]. Sync source and target might be "
          + "inconsistent. Please run sys.repair('db') or manually create this database in [failing].", e.getMessage());
      // The target's own exception is kept as a suppressed exception of the summary error.
      assertEquals("target down", e.getSuppressed()[0].getMessage());
      assertTrue(LOG.contains("recording createDatabase db"));
      assertEquals(singletonList("db"), catalog.listDatabases());
    }
  }
}
