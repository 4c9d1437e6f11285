package org.apache.paimon.spark.catalyst.plans.logical

/**
 * The FILE_FORMAT = (...) clause of COPY INTO: the format's name (its TYPE option, e.g. CSV, JSON,
 * PARQUET) and the clause's other options by name.
 */
case class CopyFileFormat(formatType: String, options: Map[String, String])
