package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of BatchGetTables (API 2020-07-10; stubs/, see README): read
 * several tables.
 */
public class BatchGetTablesRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableNames")
    public List<String> tableNames;

    /**
     * This stub has no setter for this field, unlike the SDK model, which gives each field a
     * setter.
     */
    @NameInMap("LastModifyTimeList")
    public List<Long> lastModifyTimeList;

    public BatchGetTablesRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public BatchGetTablesRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public BatchGetTablesRequest setTableNames(List<String> tableNames) {
        this.tableNames = tableNames;
        return this;
    }
}
