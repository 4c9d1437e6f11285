package org.apache.paimon.spark.leafnode

import org.apache.spark.sql.catalyst.plans.logical.LeafCommand

/** A Paimon command with no child plan, such as COPY INTO a location. */
trait PaimonLeafCommand extends LeafCommand
