/*
 * Exercises the partition sync clients: MaxComputeMetastoreClient writes partitions into an Odps
 * project, MultiMetastoreClient sends each call to its clients in list order, and
 * DlfMetastoreClient adds, alters and drops partitions in a DLF catalog. Partitions come in either
 * as BinaryRow values of type (dt STRING, hh INT) or as ordered dt, hh spec maps, and the tests
 * check that both forms name the same partition, that repeated adds and drops raise no error and
 * that markDone is refused.
 */
package org.apache.paimon.maxcompute;

import org.apache.hadoop.conf.Configuration;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.data.BinaryRow;
import org.apache.paimon.data.BinaryRowWriter;
import org.apache.paimon.data.BinaryString;
import org.apache.paimon.maxcompute.shade.com.aliyun.odps.Odps;
import org.apache.paimon.maxcompute.shade.com.aliyun.odps.PartitionSpec;
import org.apache.paimon.maxcompute.shade.com.aliyun.odps.Table;
import org.apache.paimon.metastore.MetastoreClient;
import org.apache.paimon.metastore.MultiMetastoreClient;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.TableSchema;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClientFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api.DataLakeAPIException;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Database;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Partition;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.catalog.DlfMetastoreClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CatalogInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateCatalogRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;
import org.apache.paimon.types.DataTypes;
import org.apache.paimon.types.RowType;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J17: partition sync clients; MultiMetastoreClient fans out to two projects; DlfMetastoreClient on the DLF service stand-in. */
class MetastoreClientTest {

  /**
   * Partition row type shared by every MaxCompute client built here: dt, then hh.
   */
  private static final RowType PARTITION = RowType.of(new org.apache.paimon.types.DataType[] {
      DataTypes.STRING(), DataTypes.INT()}, new String[] {"dt", "hh"});

  /**
   * Builds a two-field binary row; a null dt is written as a null field, and complete() must run
   * before the row is read.
   */
  private static BinaryRow partition(String dt, int hh) {
    BinaryRow row = new BinaryRow(2);
    BinaryRowWriter writer = new BinaryRowWriter(row);
    if (dt == null) {
      writer.setNullAt(0);
    } else {
      writer.writeString(0, BinaryString.fromString(dt));
    }
    writer.writeInt(1, hh);
    writer.complete();
    return row;
  }

  /**
   * Each create() makes a new client for table t over the same Odps object, so clients from one
   * factory share its tables.
   */
  private static MetastoreClient.Factory maxCompute(Odps odps) {
    return () -> new MaxComputeMetastoreClient("t", Collections.emptyMap(), PARTITION, odps);
  }

  @Test
  void partitionsAreAddedAlteredAndDroppedInEveryProject() throws Exception {
    Odps first = new Odps();
    Odps second = new Odps();
    // LinkedHashMap keeps dt before hh, matching the partition key order.
    LinkedHashMap<String, String> spec = new LinkedHashMap<>();
    spec.put("dt", "2024-01-01");
    spec.put("hh", "7");
    try (MetastoreClient client = new MultiMetastoreClient.Factory(
        Arrays.asList(maxCompute(first), maxCompute(second))).create()) {
      // The row ("2024-01-01", 7) maps to the spec dt=2024-01-01,hh=7, so adding the spec next
      // finds it present.
      client.addPartition(partition("2024-01-01", 7));
      client.addPartition(spec); // already there: no error
      // A null dt is stored under __DEFAULT_PARTITION__, giving dt=__DEFAULT_PARTITION__,hh=8.
      client.addPartition(partition(null, 8));
      // alterPartition must not throw here; its effect on the projects is not checked.
      client.alterPartition(spec, Collections.emptyMap(), 1L);
      for (Odps odps : Arrays.asList(first, second)) {
        Table table = odps.tables().get("t");
        assertTrue(table.hasPartition(new PartitionSpec("dt=2024-01-01,hh=7")));
        assertTrue(table.hasPartition(new PartitionSpec("dt=__DEFAULT_PARTITION__,hh=8")));
      }
      client.deletePartition(spec);
      client.deletePartition(spec); // already gone: no error
      for (Odps odps : Arrays.asList(first, second)) {
        assertFalse(odps.tables().get("t").hasPartition(new PartitionSpec("dt=2024-01-01,hh=7")));
      }
      assertThrows(UnsupportedOperationException.class, () -> client.markDone(spec));
    }
  }

  @Test
  void aFailingClientStopsTheOnesAfterItAndCloseReportsFailures() throws Exception {
    Odps after = new Odps();
    MetastoreClient failing = new MetastoreClient() {
      public void addPartition(BinaryRow partition) {}
      public void addPartition(LinkedHashMap<String, String> partitionSpec) {
        throw new IllegalStateException("down");
      }
      public void deletePartition(LinkedHashMap<String, String> partitionSpec) {}
      public void markDone(LinkedHashMap<String, String> partitionSpec) {}
      public void close() throws Exception {
        throw new Exception("close failed");
      }
    };
    // The failing client comes first, so its exception from addPartition(spec) stops the call
    // before the Odps-backed one.
    MultiMetastoreClient client = new MultiMetastoreClient(Arrays.asList(failing, maxCompute(after).create()));
    LinkedHashMap<String, String> spec = new LinkedHashMap<>(Collections.singletonMap("dt", "1"));
    spec.put("hh", "1");
    assertThrows(IllegalStateException.class, () -> client.addPartition(spec));
    assertFalse(after.tables().get("t").hasPartition(new PartitionSpec("dt=1,hh=1")));
    // a client that keeps the interface's alterPartition refuses it
    assertThrows(UnsupportedOperationException.class, () -> client.alterPartition(spec, Collections.emptyMap(), 1L));
    // close wraps the failure in a RuntimeException that carries the client's own exception as
    // suppressed.
    RuntimeException e = assertThrows(RuntimeException.class, client::close);
    assertEquals("close failed", e.getSuppressed()[0].getMessage());
  }

  @Test
  void dlfPartitionsAreAddedAlteredAndDroppedOnTheService() throws Exception {
    CreateCatalogRequest catalog = new CreateCatalogRequest();
    catalog.catalogId = "c1";
    catalog.catalogInput = new CatalogInput();
    // Creates catalog c1 on the service through the same endpoint the metastore client will use.
    new Client(new Config().setEndpoint("dlfnext-j17")).createCatalogWithOptions(catalog, new HashMap<>(), new RuntimeOptions());
    Configuration conf = new Configuration(false);
    Properties settings = new Properties();
    // Each setting is split on "=" and goes into both the Hadoop Configuration for
    // DlfMetastoreClient and the Properties for CatalogClient.
    for (String kv : new String[] {"dlf.catalog.id=c1", "dlf.endpoint=dlfnext-j17", "dlf.accessKeyId=ak", "dlf.accessKeySecret=sk"}) {
      conf.set(kv.split("=")[0], kv.split("=")[1]);
      settings.setProperty(kv.split("=")[0], kv.split("=")[1]);
    }
    // The database and table are made directly through CatalogClient before the metastore client
    // touches partitions.
    CatalogClient dlf = new CatalogClientFactory().getCatalogClient(settings, null);
    Database db = new Database();
    db.setName("db");
    dlf.createDatabase("c1", db);
    TableInput table = new TableInput();
    table.setDatabaseName("db");
    table.setTableName("t");
    dlf.createTable("c1", table);
    // Schema id 0 with partition keys dt then hh, matching the order of the spec and the values
    // list.
    TableSchema schema = TableSchema.create(0, Schema.newBuilder().column("dt", DataTypes.STRING())
        .column("hh", DataTypes.INT()).partitionKeys("dt", "hh").build());
    LinkedHashMap<String, String> spec = new LinkedHashMap<>(Collections.singletonMap("dt", "2024-01-01"));
    spec.put("hh", "7");
    List<String> values = Arrays.asList("2024-01-01", "7");
    try (MetastoreClient client = new DlfMetastoreClient.Factory(Identifier.create("db", "t"), schema, conf, null).create()) {
      client.addPartition(partition("2024-01-01", 7));
      client.addPartition(spec); // already there: no error
      // The time is in milliseconds and the service keeps seconds: 1700000000123 / 1000 =
      // 1700000000, the 123 ms dropped.
      client.alterPartition(spec, Collections.singletonMap("numRows", "3"), 1700000000123L);
      Partition added = dlf.getPartition("c1", "db", "t", values);
      // The partition location is the table location plus "/dt=2024-01-01/hh=7/", one key=value
      // directory per partition key with a trailing slash.
      assertEquals(dlf.getTable("c1", "db", "t").getSd().getLocation() + "/dt=2024-01-01/hh=7/", added.getSd().getLocation());
      assertEquals("3", added.getParameters().get("numRows"));
      assertEquals(1700000000, added.getLastAccessTime());
      client.deletePartition(spec);
      client.deletePartition(spec); // already gone: no error
      // After the drop the lookup fails, so the second deletePartition found nothing and still did
      // not throw.
      assertThrows(DataLakeAPIException.class, () -> dlf.getPartition("c1", "db", "t", values));
      assertThrows(UnsupportedOperationException.class, () -> client.markDone(spec));
    }
  }
}
