package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of ListTables (API 2024-07-05; stubs/, see README): list tables
 * page by page.
 */
public class ListTablesRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableNamePattern")
    public String tableNamePattern;

    @NameInMap("NextPageToken")
    public String nextPageToken;

    @NameInMap("PageSize")
    public Integer pageSize;

    @NameInMap("TableType")
    public String tableType;

    public ListTablesRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public ListTablesRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public ListTablesRequest setTableNamePattern(String tableNamePattern) {
        this.tableNamePattern = tableNamePattern;
        return this;
    }

    public ListTablesRequest setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    public ListTablesRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ListTablesRequest setTableType(String tableType) {
        this.tableType = tableType;
        return this;
    }
}
