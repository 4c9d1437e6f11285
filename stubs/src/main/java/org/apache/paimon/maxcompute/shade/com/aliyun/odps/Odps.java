package org.apache.paimon.maxcompute.shade.com.aliyun.odps;

/**
 * Stand-in for the SDK entry point that MaxComputeMetastoreClient calls: one
 * project held in memory, whose tables keep their partitions.
 */
public class Odps {

    private final Tables tables = new Tables();

    public Tables tables() {
        return tables;
    }
}
