package org.apache.paimon.pangu;

import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.CatalogFactory;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.data.BinaryString;
import org.apache.paimon.data.GenericRow;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;
import org.apache.paimon.options.Options;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.table.Table;
import org.apache.paimon.table.sink.BatchTableCommit;
import org.apache.paimon.table.sink.BatchTableWrite;
import org.apache.paimon.table.sink.BatchWriteBuilder;
import org.apache.paimon.table.source.ReadBuilder;
import org.apache.paimon.types.DataTypes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The dfs:// FileIO (J3) as Paimon finds it, on the stand-in client library. */
class PanguFileIOTest {

  @TempDir static java.nio.file.Path tmp;

  @BeforeAll
  static void mockRoot() throws Exception {
    PanguMockRoot.use(Files.createDirectory(tmp.resolve("pangu")));
  }

  /**
   * Writes every given row through one batch writer and commits them together as one snapshot;
   * try-with-resources closes the writer and the committer even when write or commit throws.
   */
  private static void commit(Table table, GenericRow... rows) throws Exception {
    BatchWriteBuilder builder = table.newBatchWriteBuilder();
    try (BatchTableWrite write = builder.newWrite(); BatchTableCommit commit = builder.newCommit()) {
      for (GenericRow row : rows) {
        write.write(row);
      }
      commit.commit(write.prepareCommit());
    }
  }

  @Test
  void catalogOnDfsWarehouseCommitsAndReadsRows() throws Exception {
    Options options = new Options();
    options.set("warehouse", "dfs://w1/warehouse");
    Catalog catalog = CatalogFactory.createCatalog(CatalogContext.create(options));
    catalog.createDatabase("db", false);
    Identifier id = Identifier.create("db", "orders");
    catalog.createTable(id, Schema.newBuilder().column("id", DataTypes.INT())
        .column("item", DataTypes.STRING()).primaryKey("id").option("bucket", "1").build(), false);
    Table table = catalog.getTable(id);
    commit(table, GenericRow.of(1, BinaryString.fromString("apple")),
        GenericRow.of(2, BinaryString.fromString("pear")));
    // The second commit reuses primary key 2, so on this primary-key table plum replaces pear, and
    // this commit produces snapshot-2, which is checked at the end.
    commit(table, GenericRow.of(2, BinaryString.fromString("plum")));

    // Renaming moves the table under the new name, so the read and the snapshot path check below
    // both go through sales rather than orders.
    catalog.renameTable(id, Identifier.create("db", "sales"), false);
    assertEquals(Collections.singletonList("sales"), catalog.listTables("db"));
    ReadBuilder read = catalog.getTable(Identifier.create("db", "sales")).newReadBuilder();
    List<String> rows = new ArrayList<>();
    read.newRead().createReader(read.newScan().plan())
        .forEachRemaining(row -> rows.add(row.getInt(0) + ":" + row.getString(1)));
    // Key 1 keeps its value from the first commit, and key 2 shows only its latest value.
    assertEquals(List.of("1:apple", "2:plum"), rows);
    assertTrue(Files.isRegularFile(tmp.resolve("pangu/w1/warehouse/db.db/sales/snapshot/snapshot-2")));
  }

  @Test
  void fileIoErrorPaths() throws Exception {
    // FileIO.get chooses an implementation from the dfs scheme; the next assertion checks that
    // PanguFileIO is the one chosen.
    FileIO io = FileIO.get(new Path("dfs://w2/"), CatalogContext.create(new Options()));
    assertInstanceOf(PanguFileIO.class, io);
    assertThrows(FileNotFoundException.class, () -> io.newInputStream(new Path("dfs://w2/none")));
    assertFalse(io.exists(new Path("dfs://w2/none")));

    Path file = new Path("dfs://w2/dir/file");
    io.writeFile(file, "first", false);
    // The second write fails and returns false instead of replacing the file, and the next line
    // shows that the first content survives.
    assertFalse(io.tryToWriteAtomic(file, "second"), "rename onto an existing file");
    assertEquals("first", io.readFileUtf8(file));
    assertFalse(io.rename(new Path("dfs://w2/none"), new Path("dfs://w2/other")));
    // A path under cluster w3 does not see the file written under w2.
    assertFalse(io.exists(new Path("dfs://w3/dir/file")), "another cluster");

    // A non-recursive delete of the non-empty dir throws. A recursive delete then returns true,
    // and repeating it returns false because nothing is left to delete.
    assertThrows(IOException.class, () -> io.delete(new Path("dfs://w2/dir"), false));
    assertTrue(io.delete(new Path("dfs://w2/dir"), true));
    assertFalse(io.delete(new Path("dfs://w2/dir"), true));
  }
}
