package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): the statistics of one column.
 */
public class ColumnStatisticsObj extends TeaModel {
    @NameInMap("ColumnName")
    public String columnName;

    @NameInMap("ColumnType")
    public String columnType;

    @NameInMap("ColumnStatisticsData")
    public ColumnStatisticsData columnStatisticsData;
}
