/*
 * Checks that CopyIntoLocationCommand reports the same three non-nullable output columns whether
 * it copies from a table or a query, and how its plan string renders each source, cutting long
 * query text.
 */
package org.apache.paimon.spark.catalyst.plans.logical

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CopyIntoLocationCommandTest {

  private val csv = CopyFileFormat("CSV", Map("FIELD_DELIMITER" -> ";"))

  @Test
  def outputColumnsAndPlanStringForBothSources(): Unit = {
    val fromTable =
      CopyIntoLocationCommand("/tmp/out", CopyIntoLocationSource.TableName(Seq("db", "t")), csv, overwrite = true)
    assertEquals(
      "struct<output_path:string,file_count:int,rows_written:bigint>",
      fromTable.schema.simpleString)
    assertEquals(Seq(false, false, false), fromTable.output.map(_.nullable))
    // The table name renders as a Scala List, and treeString ends with a newline that simpleString
    // lacks.
    assertEquals("CopyIntoLocation: target=/tmp/out, source=table=List(db, t)\n", fromTable.treeString)

    val fromQuery = CopyIntoLocationCommand(
      "/tmp/out", CopyIntoLocationSource.Query("SELECT * FROM db.t"), csv, overwrite = false)
    assertEquals("CopyIntoLocation: target=/tmp/out, source=query=SELECT * FROM db.t\n", fromQuery.treeString)
    assertEquals(fromTable.schema, fromQuery.schema)
  }

  @Test
  def queriesOver100CharactersAreCut(): Unit = {
    def plan(query: String) =
      CopyIntoLocationCommand("/o", CopyIntoLocationSource.Query(query), csv, overwrite = false).simpleString(25)
    // A 100-character query stays whole, while a 250-character one keeps its first 100 characters
    // followed by "...".
    val exact = "q" * 100
    assertEquals(s"CopyIntoLocation: target=/o, source=query=$exact", plan(exact))
    assertEquals(s"CopyIntoLocation: target=/o, source=query=$exact...", plan(exact + "r" * 150))
  }
}
