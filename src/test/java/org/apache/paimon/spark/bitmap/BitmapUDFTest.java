/*
 * Starts one local Spark session with Hive support and an embedded Derby metastore under a
 * temporary directory, registers four bitmap functions as temporary functions, and checks their
 * results and argument errors through SQL. The session is shared by every test and stopped once
 * after all of them; row runs a query and returns its first row.
 */
package org.apache.paimon.spark.bitmap;

import org.apache.spark.sql.AnalysisException;
import org.apache.spark.sql.Row;
import org.apache.spark.sql.SparkSession;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J18: the bitmap functions registered in Spark SQL with Hive support. */
class BitmapUDFTest {
  static SparkSession spark;

  @BeforeAll
  static void start(@TempDir Path dir) {
    // One local thread and no UI; the warehouse and the Derby metastore both live under the
    // temporary directory.
    spark = SparkSession.builder().master("local[1]").config("spark.ui.enabled", "false")
        .config("spark.sql.warehouse.dir", dir.resolve("warehouse").toString())
        .config("spark.hadoop.javax.jdo.option.ConnectionURL",
            "jdbc:derby:;databaseName=" + dir.resolve("metastore") + ";create=true")
        .enableHiveSupport().getOrCreate();
    // Registration must come before any test query that names these functions, which is why it
    // sits in BeforeAll.
    spark.sql("CREATE TEMPORARY FUNCTION to_bitmap AS 'org.apache.paimon.spark.bitmap.ToBitmapUDF'");
    // Spark 3.5 has a built-in bitmap_count of its own
    spark.sql("CREATE OR REPLACE TEMPORARY FUNCTION bitmap_count AS 'org.apache.paimon.spark.bitmap.BitmapCountUDF'");
    spark.sql("CREATE TEMPORARY FUNCTION bitmap_contains AS 'org.apache.paimon.spark.bitmap.BitmapContainsUDF'");
    spark.sql("CREATE TEMPORARY FUNCTION bitmap_to_string AS 'org.apache.paimon.spark.bitmap.BitmapToStringUDF'");
  }

  @AfterAll
  static void stop() {
    spark.stop();
  }

  static Row row(String select) {
    // Assumes the query returns at least one row; the tests select expressions or one filtered
    // row.
    return spark.sql(select).collectAsList().get(0);
  }

  @Test
  void countsContainsAndStringsOf32And64BitBitmaps() {
    // Only (3, 4294967297) passes i = 3 AND l > 5: the rows with i = 1 and i = -1 fail the first
    // test, and (3, 5) fails the second.
    spark.sql("SELECT * FROM VALUES (1, CAST(7 AS BIGINT)), (3, 4294967297), (-1, NULL), (3, 5) AS t(i, l)")
        .createOrReplaceTempView("t");
    // Trace: to_bitmap(3, 2, NULL) skips the NULL and holds 2 and 3, giving count 2, string 2,3,
    // contains 3 true, contains 4 false; to_bitmap(4294967297, 5) gives count 2, string
    // 5,4294967297, contains true, contains 1 false.
    Row r = row("SELECT bitmap_count(b32), bitmap_to_string(b32), bitmap_contains(b32, 3), bitmap_contains(b32, 4),"
        + " bitmap_count(b64), bitmap_to_string(b64), bitmap_contains(b64, 4294967297), bitmap_contains(b64, 1)"
        + " FROM (SELECT to_bitmap(i, 2, NULL) AS b32, to_bitmap(l, 5) AS b64 FROM t WHERE i = 3 AND l > 5)");
    assertEquals("[2,2,3,true,false,2,5,4294967297,true,false]", r.toString());
    // Duplicates count once, so 1, 3, -1, 3, 1, 1 gives 3; in the string, -1 comes after 3.
    assertEquals("[3,1,3,-1]", row("SELECT bitmap_count(to_bitmap(1, 3, -1, 3, 1, 1)), bitmap_to_string(to_bitmap(1, 3, -1))").toString());
  }

  @Test
  void emptyBitmapsAndValuesOutsideIntRange() {
    // A bitmap built from a NULL alone is empty in both widths: count 0, empty string, contains
    // false.
    assertEquals("[0,,false,0,,false]", row("SELECT bitmap_count(e64), bitmap_to_string(e64), bitmap_contains(e64, 1),"
        + " bitmap_count(e32), bitmap_to_string(e32), bitmap_contains(e32, 1)"
        + " FROM (SELECT to_bitmap(CAST(NULL AS BIGINT)) AS e64, to_bitmap(CAST(NULL AS INT)) AS e32)").toString());
    // 4294967297 is 2^32 + 1, outside int range, and is not found in the bitmap of int 1, while a
    // BIGINT 1 is.
    assertEquals("[false,true]", row("SELECT bitmap_contains(to_bitmap(1), 4294967297), bitmap_contains(to_bitmap(1), CAST(1 AS BIGINT))").toString());
  }

  @Test
  void wrongArgumentCountOrTypeIsRejected() {
    // Each case pairs a call with the message fragment expected in the AnalysisException.
    String[][] cases = {
        {"to_bitmap()", "to_bitmap requires at least one argument, got 0"},
        {"to_bitmap(array(1))", "to_bitmap only accepts primitive arguments, got LIST at position 0"},
        {"bitmap_count(to_bitmap(1), 2)", "bitmap_count requires exactly one argument, got 2"},
        {"bitmap_count(1)", "bitmap_count requires a binary argument, got INT"},
        {"bitmap_to_string(map(1, 2))", "bitmap_to_string requires a binary argument, got MAP"},
        {"bitmap_to_string('1')", "bitmap_to_string requires a binary argument, got STRING"},
        {"bitmap_contains(to_bitmap(1))", "bitmap_contains requires exactly two arguments, got 1"},
        {"bitmap_contains(1L, 1)", "bitmap_contains first argument must be binary, got LONG"},
        {"bitmap_contains(to_bitmap(1), array(1))", "bitmap_contains second argument must be a primitive, got LIST"}};
    for (String[] c : cases) {
      AnalysisException e = assertThrows(AnalysisException.class, () -> spark.sql("SELECT " + c[0]).collect());
      // The actual message is passed as the failure text, so a mismatch shows what Spark reported.
      assertTrue(e.getMessage().contains(c[1]), e.getMessage());
    }
  }
}
