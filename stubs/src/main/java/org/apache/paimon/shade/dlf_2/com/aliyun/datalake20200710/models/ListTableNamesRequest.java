/*
 * Holds the filter and paging fields for a table-name listing; each setter stores its argument and
 * returns this, so calls chain.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of ListTableNames (API 2020-07-10; stubs/, see README): list table
 * names page by page.
 */
public class ListTableNamesRequest extends TeaModel {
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

    public ListTableNamesRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public ListTableNamesRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public ListTableNamesRequest setTableNamePattern(String tableNamePattern) {
        this.tableNamePattern = tableNamePattern;
        return this;
    }

    public ListTableNamesRequest setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    public ListTableNamesRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public ListTableNamesRequest setTableType(String tableType) {
        this.tableType = tableType;
        return this;
    }
}
