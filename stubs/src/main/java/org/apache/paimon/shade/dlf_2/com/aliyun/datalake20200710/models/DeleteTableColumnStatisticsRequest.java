/*
 * Fields and chaining setters only; the SDK model also has getters and a static build(Map).
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of DeleteTableColumnStatistics (API 2020-07-10; stubs/, see
 * README): drop column statistics of a table.
 */
public class DeleteTableColumnStatisticsRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("ColumnNames")
    public List<String> columnNames;

    public DeleteTableColumnStatisticsRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public DeleteTableColumnStatisticsRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public DeleteTableColumnStatisticsRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public DeleteTableColumnStatisticsRequest setColumnNames(List<String> columnNames) {
        this.columnNames = columnNames;
        return this;
    }
}
