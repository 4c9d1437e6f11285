package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): what a set of column statistics
 * belongs to (no partition name: the table).
 */
public class ColumnStatisticsDesc extends TeaModel {
    @NameInMap("PartitionName")
    public String partitionName;

    @NameInMap("LastAnalyzedTime")
    public Long lastAnalyzedTime;
}
