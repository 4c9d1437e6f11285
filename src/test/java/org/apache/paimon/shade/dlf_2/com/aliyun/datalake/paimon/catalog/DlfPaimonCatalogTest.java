package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.catalog;

import com.sun.net.httpserver.HttpServer;

import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.CatalogFactory;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.catalog.PropertyChange;
import org.apache.paimon.data.BinaryString;
import org.apache.paimon.data.GenericRow;
import org.apache.paimon.options.Options;
import org.apache.paimon.partition.PartitionStatistics;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClient;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.catalog.CatalogClientFactory;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.StorageDescriptor;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.TableInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.paimon.fs.DlfPaimonFileIO;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.Client;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CatalogInput;
import org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models.CreateCatalogRequest;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.Config;
import org.apache.paimon.shade.dlf_2.com.aliyun.teautil.models.RuntimeOptions;
import org.apache.paimon.table.FileStoreTable;
import org.apache.paimon.table.FormatTable;
import org.apache.paimon.table.Table;
import org.apache.paimon.types.DataTypes;
import org.apache.paimon.types.RowType;
import org.apache.paimon.view.ViewImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J12: metastore=dlf-paimon on the DLF service stand-in, table files on dls:// through the engine stand-in. */
class DlfPaimonCatalogTest {

    /**
     * Static so the BeforeAll method can use it; JUnit shares one such directory among all tests
     * of the class.
     */
    @TempDir
    static java.nio.file.Path root;

    @BeforeAll
    static void engineRoot() {
        System.setProperty("jindo.engine.root", root.toString());
    }

    /** A DLF catalog c1 of the type on the service of the endpoint, and the settings of a client for it. */
    private static Options service(String endpoint, String type) {
        // Each test in the class passes its own endpoint name, and each call creates a catalog c1
        // of the requested type on that endpoint.
        CreateCatalogRequest create = new CreateCatalogRequest();
        create.catalogId = "c1";
        create.catalogInput = new CatalogInput();
        create.catalogInput.catalogType = type;
        new Client(new Config().setEndpoint(endpoint)).createCatalogWithOptions(create, new HashMap<>(), new RuntimeOptions());
        // The options hold only the endpoint and static keys, with no metastore or catalog id, so
        // both open and client can start from them.
        Options options = new Options();
        options.set("dlf.endpoint", endpoint);
        options.set("dlf.accessKeyId", "ak");
        options.set("dlf.accessKeySecret", "sk");
        return options;
    }

    private static Catalog open(Options settings, String... more) {
        // Works on a copy, so the extras for one catalog never reach the caller's Options; the
        // credential test relies on this when it opens two catalogs from the same settings.
        Options options = new Options(settings.toMap());
        options.set("metastore", "dlf-paimon");
        options.set("dlf.catalog.id", "c1");
        // more is read as name and value pairs; an odd count makes more[i + 1] run past the end of
        // the array.
        for (int i = 0; i < more.length; i += 2) {
            options.set(more[i], more[i + 1]);
        }
        return CatalogFactory.createCatalog(CatalogContext.create(options));
    }

    private static CatalogClient client(Options settings) {
        Properties p = new Properties();
        // Every setting goes into Properties as a string pair taken from toMap.
        p.putAll(settings.toMap());
        return new CatalogClientFactory().getCatalogClient(p, null);
    }

    private static void write(Table table, GenericRow... rows) throws Exception {
        // Write and commit come from separate builder calls and both close when the block ends;
        // prepareCommit hands what was written to one commit, so each call of write is a single
        // commit.
        try (var write = table.newBatchWriteBuilder().newWrite(); var commit = table.newBatchWriteBuilder().newCommit()) {
            for (GenericRow row : rows) {
                write.write(row);
            }
            commit.commit(write.prepareCommit());
        }
    }

    private static List<String> read(Table table) throws Exception {
        List<String> rows = new ArrayList<>();
        var read = table.newReadBuilder();
        // Each row is rendered as its first column as an int and its second as a string, for
        // example 1 apple; the order is whatever the planned splits give.
        read.newRead().createReader(read.newScan().plan()).forEachRemaining(r -> rows.add(r.getInt(0) + " " + r.getString(1)));
        return rows;
    }

    private static GenericRow row(int i, String s) {
        return GenericRow.of(i, BinaryString.fromString(s));
    }

    private static List<String> partitionsInDlf(CatalogClient client, String table) throws Exception {
        // Only the first value of each partition, here dt, is kept and sorted, so the comparison
        // does not depend on the order the service returns.
        return client.listPartitions("c1", "sales", table, (short) -1, 100, new CatalogClient.DlfPartitionVisitor())
                .stream().map(p -> p.getValues().get(0)).sorted().collect(Collectors.toList());
    }

    @Test
    void j12DatabasesTablesPartitionsViewsFormatTablesAndRepair() throws Exception {
        // Catalog type PAIMON is what open accepts; the last test shows HIVE being refused.
        Options settings = service("dlfnext-j12", "PAIMON");
        // external tables reach their files through the warehouse FileIO: Hadoop's dls file system
        Catalog catalog = open(settings, "warehouse", "dls://clg-paimon-c1/",
                "hadoop.fs.dls.impl", "com.aliyun.jindodata.dls.JindoDlsFileSystem", "hadoop.fs.dls.endpoint", "dls-j12",
                "hadoop.fs.dls.accessKeyId", "ak", "hadoop.fs.dls.accessKeySecret", "sk");
        CatalogClient client = client(settings);

        catalog.createDatabase("sales", false, singletonMap("comment", "orders and such"));
        catalog.createDatabase("tmp", false);
        catalog.alterDatabase("sales", singletonList(PropertyChange.setProperty("owner", "bob")), false);
        Map<String, String> sales = catalog.getDatabase("sales").options();
        assertEquals(Arrays.asList("bob", "orders and such", "dls://clg-paimon-c1/sales.db"),
                Arrays.asList(sales.get("owner"), sales.get("comment"), sales.get("location")));
        // Dropping tmp leaves only sales in the listing.
        catalog.dropDatabase("tmp", false, false);
        assertEquals(singletonList("sales"), catalog.listDatabases());

        Identifier orders = Identifier.create("sales", "orders");
        catalog.createTable(orders, Schema.newBuilder().column("id", DataTypes.INT()).column("item", DataTypes.STRING())
                .primaryKey("id").option("bucket", "1").build(), false);
        write(catalog.getTable(orders), row(1, "apple"), row(2, "pear"));
        FileStoreTable table = (FileStoreTable) catalog.getTable(orders);
        // A managed table's directory is its name followed by a dash and a suffix, under the
        // database directory.
        assertTrue(table.location().toString().startsWith("dls://clg-paimon-c1/sales.db/orders-"));
        // managed mode: the file system gets a data token that the DLF service issued
        assertTrue(((DlfPaimonFileIO) table.fileIO()).dlsFileSystemConf().get("fs.dls.accessKeyId").startsWith("STS."));
        Identifier renamed = Identifier.create("sales", "orders2");
        catalog.renameTable(orders, renamed, false);
        // The rows written under orders are read back under orders2.
        assertEquals(Arrays.asList("1 apple", "2 pear"), read(catalog.getTable(renamed)));
        catalog.dropTable(renamed, false);
        // After the drop, getTable on the new name throws TableNotExistException.
        assertThrows(Catalog.TableNotExistException.class, () -> catalog.getTable(renamed));

        Identifier events = Identifier.create("sales", "events");
        catalog.createTable(events, Schema.newBuilder().column("v", DataTypes.INT()).column("dt", DataTypes.STRING())
                .partitionKeys("dt").build(), false);
        // each commit registers the partitions it writes in DLF
        write(catalog.getTable(events), row(1, "d1"));
        write(catalog.getTable(events), row(2, "d2"));
        // Two commits of one row each registered the two partitions d1 and d2 in DLF.
        assertEquals(Arrays.asList("d1", "d2"), partitionsInDlf(client, "events"));
        assertEquals(2, catalog.listPartitions(events).size());
        // The row count of 10 given here is read back from DLF as the numRows parameter of
        // partition d1.
        catalog.alterPartitions(events, singletonList(new PartitionStatistics(singletonMap("dt", "d1"), 10, 100, 1, 1700000000000L, 1)));
        assertEquals("10", client.getPartition("c1", "sales", "events", singletonList("d1")).getParameters().get("numRows"));
        // This catalog throws when asked to mark partitions done.
        assertThrows(UnsupportedOperationException.class, () -> catalog.markDonePartitions(events, singletonList(singletonMap("dt", "d1"))));
        catalog.dropPartitions(events, singletonList(singletonMap("dt", "d1")));
        // After the drop, DLF and the catalog both list only d2.
        assertEquals(singletonList("d2"), partitionsInDlf(client, "events"));
        assertEquals(singletonList("d2"), catalog.listPartitions(events).stream().map(p -> p.spec().get("dt")).collect(Collectors.toList()));
        // repair puts back what the metastore lost
        client.doDropPartition("c1", "sales", "events", singletonList("d2"), false);
        catalog.repairTable(events);
        assertEquals(singletonList("d2"), partitionsInDlf(client, "events"));

        Identifier view = Identifier.create("sales", "v1");
        // The view's single INT field matches the column v that the query selects.
        catalog.createView(view, new ViewImpl(view, RowType.of(DataTypes.INT()).getFields(), "SELECT v FROM events",
                Collections.emptyMap(), "a view", Collections.emptyMap()), false);
        assertEquals(singletonList("v1"), catalog.listViews("sales"));
        assertEquals("SELECT v FROM events", catalog.getView(view).query());
        catalog.dropView(view, false);
        assertTrue(catalog.listViews("sales").isEmpty());

        Identifier csv = Identifier.create("sales", "csv");
        // A format-table with csv file format and EXTERNAL true is written and read as plain csv
        // files in its location.
        catalog.createTable(csv, Schema.newBuilder().column("a", DataTypes.INT()).column("b", DataTypes.STRING())
                .option("type", "format-table").option("file.format", "csv").option("EXTERNAL", "true").build(), false);
        write(catalog.getTable(csv), row(7, "x"));
        java.nio.file.Path csvFiles = root.resolve(((FormatTable) catalog.getTable(csv)).location().substring("dls://".length()));
        assertTrue(Files.list(csvFiles).anyMatch(f -> f.getFileName().toString().endsWith(".csv")));
        // A csv file written straight into the directory is read on the next scan, so 8 y appears
        // without any commit.
        Files.writeString(csvFiles.resolve("more.csv"), "8,y\n");
        assertEquals(Arrays.asList("7 x", "8 y"), read(catalog.getTable(csv)).stream().sorted().collect(Collectors.toList()));
        // Of the tables created here, listTables returns only events.
        assertEquals(singletonList("events"), catalog.listTables("sales"));
    }

    @Test
    void tableFilesTakeTheDataCredentialsOfTheTokenUrlAndStaticModes() throws Exception {
        Options settings = service("dlfnext-j12-modes", "PAIMON");
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer tokens = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the path after /token/ for each request and always answers url-ak and url-sk,
        // with no security token or expiration.
        tokens.createContext("/token/", ex -> {
            asked.add(ex.getRequestURI().getPath().substring("/token/".length()));
            byte[] body = "{\"AccessKeyId\":\"url-ak\",\"AccessKeySecret\":\"url-sk\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        tokens.start();
        try {
            // Only data credentials come from the URL provider; the catalog still reaches DLF with
            // the static keys from settings.
            Catalog byUrl = open(settings,
                    "dlf.tokenCache.data.credential.provider", "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.DlfTokenCredentialsProvider",
                    "dlf.tokenCache.data.credential.provider.url", "http://127.0.0.1:" + tokens.getAddress().getPort() + "/token/");
            byUrl.createDatabase("sales", false);
            Identifier id = Identifier.create("sales", "t");
            byUrl.createTable(id, Schema.newBuilder().column("id", DataTypes.INT()).column("s", DataTypes.STRING()).build(), false);
            write(byUrl.getTable(id), row(1, "a"));
            // The database and table uuids that the expected token name needs are read from the
            // table's parameters in DLF.
            Map<String, String> uuids = client(settings).getTable("c1", "sales", "t").getParameters();
            // the engine asked the URL for the table's own token: user:catalog:database:table
            assertEquals("ak:c1:" + uuids.get("databaseUuid") + ":" + uuids.get("tableUuid"), asked.get(0));

            // A second catalog on the same settings, using static data keys, reuses the table that
            // byUrl created.
            Catalog staticKeys = open(settings,
                    "dlf.tokenCache.data.credential.provider", "org.apache.paimon.shade.dlf_2.com.aliyun.datalake.credential.SimpleCredentialsProvider",
                    "dlf.tokenCache.data.accessKeyId", "static-ak", "dlf.tokenCache.data.accessKeySecret", "static-sk");
            write(staticKeys.getTable(id), row(2, "b"));
            // Both rows are read back: the one written with URL credentials and the one written
            // with static keys.
            assertEquals(Arrays.asList("1 a", "2 b"), read(staticKeys.getTable(id)));
            assertEquals("static-ak", ((DlfPaimonFileIO) ((FileStoreTable) staticKeys.getTable(id)).fileIO()).dlsFileSystemConf().get("fs.dls.accessKeyId"));
            // each file IO keeps its own settings
            assertNull(((DlfPaimonFileIO) ((FileStoreTable) byUrl.getTable(id)).fileIO()).hadoopConf().get("dlf.tokenCache.data.accessKeyId"));
        } finally {
            // Stopped in finally, so a failing assertion does not leave the server running.
            tokens.stop(0);
        }
    }

    @Test
    void catalogsAndTablesThatTheCatalogRefuses() throws Exception {
        Options paimon = service("dlfnext-j12-errors", "PAIMON");
        // A copy of the settings with the metastore set but no dlf.catalog.id, so creation fails
        // with the message checked next.
        Options settings = new Options(paimon.toMap());
        settings.set("metastore", "dlf-paimon");
        assertEquals("Please provide dlf.catalog.id", assertThrows(IllegalArgumentException.class,
                () -> CatalogFactory.createCatalog(CatalogContext.create(settings))).getMessage());
        // Opening catalog c1 of type HIVE fails, and the service's reason is in the cause of the
        // thrown exception.
        RuntimeException hive = assertThrows(RuntimeException.class, () -> open(service("dlfnext-j12-hive", "HIVE")));
        assertTrue(hive.getCause().getMessage().contains("current catalog type of c1 is HIVE"));

        Catalog catalog = open(paimon);
        catalog.createDatabase("sales", false);
        assertThrows(Catalog.TableNotExistException.class, () -> catalog.getTable(Identifier.create("sales", "nope")));
        TableInput onOss = new TableInput();
        onOss.setDatabaseName("sales");
        onOss.setTableName("on_oss");
        onOss.setSd(new StorageDescriptor());
        onOss.getSd().setLocation("oss://bucket/on_oss");
        onOss.getSd().setInputFormat("org.apache.paimon.hive.mapred.PaimonInputFormat");
        onOss.getSd().setOutputFormat("org.apache.paimon.hive.mapred.PaimonOutputFormat");
        client(paimon).createTable("c1", onOss);
        RuntimeException oss = assertThrows(RuntimeException.class, () -> catalog.getTable(Identifier.create("sales", "on_oss")));
        assertEquals("Table location not supported: oss://bucket/on_oss", oss.getCause().getMessage());
    }
}
