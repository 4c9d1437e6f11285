package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): column statistics to store for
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

    /**
     * The SDK's build declares throws Exception, but this one declares nothing; here only
     * columnStatisticsList has a setter.
     */
    public static UpdateTablePartitionColumnStatisticsRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new UpdateTablePartitionColumnStatisticsRequest());
    }

    public UpdateTablePartitionColumnStatisticsRequest setColumnStatisticsList(List<ColumnStatistics> columnStatisticsList) {
        this.columnStatisticsList = columnStatisticsList;
        return this;
    }
}
