/*
 * Holds four request fields under their wire names; each setter stores its argument and returns
 * this for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GetTableVersion (API 2020-07-10; stubs/, see README): read one
 * stored version of a table.
 */
public class GetTableVersionRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("VersionId")
    public Integer versionId;

    public GetTableVersionRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public GetTableVersionRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public GetTableVersionRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public GetTableVersionRequest setVersionId(Integer versionId) {
        this.versionId = versionId;
        return this;
    }
}
