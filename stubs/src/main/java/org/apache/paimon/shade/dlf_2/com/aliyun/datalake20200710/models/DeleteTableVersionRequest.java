/*
 * Fields and chaining setters only; the SDK model also has getters and a static build(Map).
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of DeleteTableVersion (API 2020-07-10; stubs/, see README): drop
 * one stored version of a table.
 */
public class DeleteTableVersionRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("VersionId")
    public Integer versionId;

    public DeleteTableVersionRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public DeleteTableVersionRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public DeleteTableVersionRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public DeleteTableVersionRequest setVersionId(Integer versionId) {
        this.versionId = versionId;
        return this;
    }
}
