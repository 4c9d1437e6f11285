package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of BatchDeleteTableVersions (API 2020-07-10; stubs/, see README):
 * drop stored versions of a table.
 */
public class BatchDeleteTableVersionsRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("VersionIds")
    public List<Integer> versionIds;

    public BatchDeleteTableVersionsRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public BatchDeleteTableVersionsRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public BatchDeleteTableVersionsRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public BatchDeleteTableVersionsRequest setVersionIds(List<Integer> versionIds) {
        this.versionIds = versionIds;
        return this;
    }
}
