/*
 * Writes a small append-only Paimon table with the local file IO, then reads it the way Hive does:
 * a JobConf carrying the table location and column names is handed to PaimonInputFormat, whose
 * getSplits plans PaimonInputSplits and whose record reader returns the rows. The tests check
 * which split target size the splits' table ends up with and how many splits that yields.
 */
package org.apache.paimon.hive.mapred;

import org.apache.hadoop.mapred.InputSplit;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RecordReader;
import org.apache.paimon.data.BinaryString;
import org.apache.paimon.data.GenericRow;
import org.apache.paimon.hive.RowDataContainer;
import org.apache.paimon.fs.local.LocalFileIO;
import org.apache.paimon.io.DataFileMeta;
import org.apache.paimon.schema.Schema;
import org.apache.paimon.schema.SchemaManager;
import org.apache.paimon.table.FileStoreTable;
import org.apache.paimon.table.FileStoreTableFactory;
import org.apache.paimon.table.sink.BatchTableCommit;
import org.apache.paimon.table.sink.BatchTableWrite;
import org.apache.paimon.table.sink.BatchWriteBuilder;
import org.apache.paimon.types.DataTypes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/** J22: a Hive JobConf drives PaimonInputFormat over a Paimon table (run without paimon-bundle: see pom.xml). */
class PaimonInputFormatTest {

  @TempDir Path dir;

  @BeforeAll
  static void onTheConnectorsPaimon() {
    assumeFalse(DataFileMeta.class.isInterface(), "paimon-bundle 1.4.2 is on the class path (see pom.xml)");
  }

  /** A table of two files (two commits); returns the JobConf that points Hive at it. */
  private JobConf table(String... options) throws Exception {
    // Extra options come as key, value pairs added after bucket -1, for example
    // ("source.split.target-size", "1 b").
    Schema.Builder schema = Schema.newBuilder().column("id", DataTypes.INT()).column("name", DataTypes.STRING())
        .option("bucket", "-1");
    for (int i = 0; i < options.length; i += 2) {
      schema.option(options[i], options[i + 1]);
    }
    org.apache.paimon.fs.Path location = new org.apache.paimon.fs.Path(dir.toString(), "t");
    new SchemaManager(LocalFileIO.create(), location).createTable(schema.build());
    FileStoreTable table = FileStoreTableFactory.create(LocalFileIO.create(), location);
    // Each iteration commits one row separately, leaving two data files: id 1 "row1" and id 2
    // "row2".
    for (int i = 1; i <= 2; i++) {
      BatchWriteBuilder writeBuilder = table.newBatchWriteBuilder();
      try (BatchTableWrite write = writeBuilder.newWrite(); BatchTableCommit commit = writeBuilder.newCommit()) {
        write.write(GenericRow.of(i, BinaryString.fromString("row" + i)));
        commit.commit(write.prepareCommit());
      }
    }
    JobConf jobConf = new JobConf();
    // as Hive sets them for a query on the table
    jobConf.set("mapreduce.input.fileinputformat.inputdir", location.toString());
    jobConf.set("columns", "id,name");
    jobConf.set("hive.io.file.readcolumn.names", "id,name");
    return jobConf;
  }

  @Test
  void splitsTakeTheDefaultTargetSizeAndReadBackTheRows() throws Exception {
    JobConf jobConf = table();
    PaimonInputFormat format = new PaimonInputFormat();
    // With the table's option unset, the format fills in 1024 M, so both small files fit in one
    // split.
    InputSplit[] splits = format.getSplits(jobConf, 1);
    assertEquals(1, splits.length);
    assertEquals("1024 M", ((PaimonInputSplit) splits[0]).getTable().options().get("source.split.target-size"));
    List<String> rows = new ArrayList<>();
    RecordReader<Void, RowDataContainer> reader = format.getRecordReader(splits[0], jobConf, null);
    // The value object is reused: each next call refills it, and the key type is Void so null is
    // passed.
    RowDataContainer row = reader.createValue();
    while (reader.next(null, row)) {
      rows.add(row.get().getInt(0) + " " + row.get().getString(1));
    }
    reader.close();
    // Rows from the two files may come in either order.
    rows.sort(null);
    assertEquals(Arrays.asList("1 row1", "2 row2"), rows);
  }

  @Test
  void aTableTargetSizeWins() throws Exception {
    // With a 1 byte target each file is over the target, so each gets its own split, and the
    // table's own value is kept rather than replaced by the default.
    InputSplit[] splits = new PaimonInputFormat().getSplits(table("source.split.target-size", "1 b"), 1);
    assertEquals(2, splits.length);
    assertEquals("1 b", ((PaimonInputSplit) splits[0]).getTable().options().get("source.split.target-size"));
  }
}
