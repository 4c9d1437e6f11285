/*
 * Models a command that writes a named table's rows or a SQL query's result to a target path in a
 * given file format, returning the output path, a file count and a row count, and showing a short
 * plan description.
 */
package org.apache.paimon.spark.catalyst.plans.logical

import org.apache.paimon.spark.leafnode.PaimonLeafCommand

import org.apache.spark.sql.catalyst.expressions.{Attribute, AttributeReference}
import org.apache.spark.sql.types.{IntegerType, LongType, StringType}

/** Source specification: either a table name or a SQL query. */
sealed trait CopyIntoLocationSource
object CopyIntoLocationSource {
  case class TableName(nameParts: Seq[String]) extends CopyIntoLocationSource
  case class Query(query: String) extends CopyIntoLocationSource
}

/** Exports data to an external path in the specified file format. */
case class CopyIntoLocationCommand(
    targetPath: String,
    source: CopyIntoLocationSource,
    fileFormat: CopyFileFormat,
    overwrite: Boolean)
  extends PaimonLeafCommand {

  /**
   * All three result columns are non-nullable, so each row this command returns needs a value in
   * every column.
   */
  override def output: Seq[Attribute] = Seq(
    AttributeReference("output_path", StringType, nullable = false)(),
    AttributeReference("file_count", IntegerType, nullable = false)(),
    AttributeReference("rows_written", LongType, nullable = false)()
  )

  override def simpleString(maxFields: Int): String = {
    val sourceDesc = source match {
      // Name parts are printed with the sequence's own toString rather than being joined with
      // dots.
      case CopyIntoLocationSource.TableName(parts) => s"table=$parts"
      case CopyIntoLocationSource.Query(q) =>
        // A query over 100 characters is cut to its first 100 plus "...", so a 250-character query
        // shows as 103 characters, while one of exactly 100 is shown whole.
        val truncated = if (q.length > 100) q.take(100) + "..." else q
        s"query=$truncated"
    }
    // The file format and overwrite flag are left out of this description.
    s"CopyIntoLocation: target=$targetPath, source=$sourceDesc"
  }
}
