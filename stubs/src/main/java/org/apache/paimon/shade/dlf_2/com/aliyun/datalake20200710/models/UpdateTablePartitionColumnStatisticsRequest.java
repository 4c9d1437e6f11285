package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): column statistics to store for
 * a table or its partitions.
 */
public class UpdateTablePartitionColumnStatisticsRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("ColumnStatisticsList")
    public List<ColumnStatistics> columnStatisticsList;

    public UpdateTablePartitionColumnStatisticsRequest setColumnStatisticsList(List<ColumnStatistics> columnStatisticsList) {
        this.columnStatisticsList = columnStatisticsList;
        return this;
    }
}
