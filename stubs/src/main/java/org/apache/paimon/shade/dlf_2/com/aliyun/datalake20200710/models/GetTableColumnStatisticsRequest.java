package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GetTableColumnStatistics (API 2020-07-10; stubs/, see README):
 * read column statistics of a table.
 */
public class GetTableColumnStatisticsRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("ColumnNames")
    public List<String> columnNames;
}
