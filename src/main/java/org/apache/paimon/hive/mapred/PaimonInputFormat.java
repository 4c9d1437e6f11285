/*
 * Hive mapred input format that builds splits from a Paimon table described by the job
 * configuration and reads each split through PaimonRecordReader. getSplits fills in a split target
 * size when the table leaves it unset, and getRecordReader expects the splits produced here.
 */
package org.apache.paimon.hive.mapred;

import java.io.IOException;
import java.util.Collections;

import org.apache.hadoop.mapred.InputFormat;
import org.apache.hadoop.mapred.InputSplit;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.RecordReader;
import org.apache.hadoop.mapred.Reporter;
import org.apache.paimon.CoreOptions;
import org.apache.paimon.hive.RowDataContainer;
import org.apache.paimon.hive.utils.HiveSplitGenerator;
import org.apache.paimon.hive.utils.HiveUtils;
import org.apache.paimon.table.FileStoreTable;

/** {@link InputFormat} for paimon. */
public class PaimonInputFormat implements InputFormat<Void, RowDataContainer> {

    /**
     * Megabytes: the option is written as "1024 M".
     */
    private static final int DEFAULT_SPLIT_SIZE = 1024;

    @Override
    public InputSplit[] getSplits(JobConf jobConf, int numSplits) {
        FileStoreTable table = HiveUtils.createFileStoreTable(jobConf);
        // Only an absent key is filled in, so a size the user set is kept; the copied table
        // carries the default.
        if (!table.options().containsKey(CoreOptions.SOURCE_SPLIT_TARGET_SIZE.key())) {
            // set default split size
            table =
                    table.copy(
                            Collections.singletonMap(
                                    CoreOptions.SOURCE_SPLIT_TARGET_SIZE.key(),
                                    DEFAULT_SPLIT_SIZE + " M"));
        }
        return HiveSplitGenerator.generateSplits(table, jobConf);
    }

    @Override
    public RecordReader<Void, RowDataContainer> getRecordReader(
            InputSplit inputSplit, JobConf jobConf, Reporter reporter) throws IOException {
        // The cast throws ClassCastException if Hive passes a split that is not a
        // PaimonInputSplit.
        PaimonInputSplit split = (PaimonInputSplit) inputSplit;
        return PaimonRecordReader.createRecordReader(split, jobConf);
    }
}
