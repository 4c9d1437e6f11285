package org.apache.paimon.jindo;

import org.apache.paimon.catalog.Catalog;
import org.apache.paimon.catalog.CatalogContext;
import org.apache.paimon.catalog.CatalogFactory;
import org.apache.paimon.catalog.Identifier;
import org.apache.paimon.data.BinaryString;
import org.apache.paimon.data.GenericRow;
import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.Path;
import org.apache.paimon.fs.TwoPhaseOutputStream;
import org.apache.paimon.options.Options;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.table.Table;
import org.apache.paimon.table.sink.BatchTableCommit;
import org.apache.paimon.table.sink.BatchTableWrite;
import org.apache.paimon.table.sink.BatchWriteBuilder;
import org.apache.paimon.table.source.ReadBuilder;
import org.apache.paimon.types.DataTypes;
import org.apache.paimon.utils.InstantiationUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** J11: Paimon on an oss:// warehouse through JindoLoader and JindoFileIO, on the native engine stand-in. */
class JindoFileIOTest {
  @TempDir
  java.nio.file.Path root;
  /**
   * Built fresh in setUp before each test, after the engine root property is set.
   */
  CatalogContext context;

  @BeforeEach
  void setUp() {
    System.setProperty("jindo.engine.root", root.toString());
    Options options = new Options();
    options.set("warehouse", "oss://bucket/warehouse");
    // The hadoop. prefixed options carry the OSS key pair and endpoint for the file IO.
    options.set("hadoop.fs.oss.accessKeyId", "ak");
    options.set("hadoop.fs.oss.accessKeySecret", "sk");
    options.set("hadoop.fs.oss.endpoint", "localhost");
    context = CatalogContext.create(options);
  }

  @Test
  void catalogOnOssWarehouse() throws Exception {
    assertInstanceOf(JindoFileIO.class, FileIO.get(new Path("oss://bucket/warehouse"), context));
    try (Catalog catalog = CatalogFactory.createCatalog(context)) {
      catalog.createDatabase("db", true);
      Identifier id = Identifier.create("db", "orders");
      // A primary-key table with one bucket, so the two rows come back in id order and need no
      // sort.
      catalog.createTable(id, Schema.newBuilder().column("id", DataTypes.INT()).column("item", DataTypes.STRING())
          .primaryKey("id").option("bucket", "1").build(), true);
      Table table = catalog.getTable(id);
      BatchWriteBuilder builder = table.newBatchWriteBuilder();
      try (BatchTableWrite write = builder.newWrite(); BatchTableCommit commit = builder.newCommit()) {
        write.write(GenericRow.of(1, BinaryString.fromString("apple")));
        write.write(GenericRow.of(2, BinaryString.fromString("pear")));
        commit.commit(write.prepareCommit());
      }
      ReadBuilder read = table.newReadBuilder();
      List<String> rows = new ArrayList<>();
      read.newRead().createReader(read.newScan().plan())
          .forEachRemaining(row -> rows.add(row.getInt(0) + " " + row.getString(1)));
      assertEquals(List.of("1 apple", "2 pear"), rows);
    }
  }

  @Test
  void twoPhaseStreamCommitsOrDiscardsItsUpload() throws Exception {
    FileIO fileIO = FileIO.get(new Path("oss://bucket/"), context);
    Path target = new Path("oss://bucket/out/data.bin");
    TwoPhaseOutputStream out = fileIO.newTwoPhaseOutputStream(target, false);
    // 10 MiB plus 5 bytes, written as a 10 MiB block and a 5-byte tail, with the last byte set to
    // 7 so a lost tail fails the comparison.
    byte[] data = new byte[10 * 1024 * 1024 + 5];
    data[data.length - 1] = 7;
    out.write(data, 0, 10 * 1024 * 1024);
    out.write(data, 10 * 1024 * 1024, 5);
    TwoPhaseOutputStream.Committer committer = out.closeForCommit();
    // Nothing is visible at the target until the committer runs.
    assertFalse(fileIO.exists(target));
    FileIO other = FileIO.get(target, context);
    // The committer is cloned through Java serialization and run on a FileIO from a second
    // FileIO.get call, so it must carry everything the commit needs.
    InstantiationUtil.clone(committer).commit(other);
    assertArrayEquals(data, fileIO.newInputStream(target).readAllBytes());
    // With overwrite false a second stream on an existing file is refused.
    assertThrows(IOException.class, () -> fileIO.newTwoPhaseOutputStream(target, false));

    TwoPhaseOutputStream again = fileIO.newTwoPhaseOutputStream(target, true);
    again.write("new".getBytes(StandardCharsets.UTF_8));
    TwoPhaseOutputStream.Committer discarded = again.closeForCommit();
    // Discarding drops the overwrite upload; a commit afterwards fails and the file keeps its
    // first length of 10485765 bytes.
    discarded.discard(fileIO);
    assertThrows(IOException.class, () -> discarded.commit(fileIO));
    assertEquals(data.length, fileIO.getFileSize(target));
  }

  @Test
  void missingFile() throws IOException {
    FileIO fileIO = FileIO.get(new Path("oss://bucket/"), context);
    assertThrows(FileNotFoundException.class, () -> fileIO.newInputStream(new Path("oss://bucket/none")));
    assertFalse(fileIO.exists(new Path("oss://bucket/none")));
  }
}
