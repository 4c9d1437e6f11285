package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): column statistics of a table or
 * partition.
 */
public class ColumnStatistics extends TeaModel {
    @NameInMap("ColumnStatisticsDesc")
    public ColumnStatisticsDesc columnStatisticsDesc;

    @NameInMap("ColumnStatisticsObjList")
    public List<ColumnStatisticsObj> columnStatisticsObjList;
}
