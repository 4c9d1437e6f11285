/*
 * Holds table coordinates, a TableInput and an async flag; each setter stores its argument and
 * returns this, so calls chain.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of RenameTable (API 2020-07-10; stubs/, see README): rename a table
 * to the name in its input.
 */
public class RenameTableRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("TableInput")
    public TableInput tableInput;

    @NameInMap("IsAsync")
    public Boolean isAsync;

    public RenameTableRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public RenameTableRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public RenameTableRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public RenameTableRequest setTableInput(TableInput tableInput) {
        this.tableInput = tableInput;
        return this;
    }

    public RenameTableRequest setIsAsync(Boolean isAsync) {
        this.isAsync = isAsync;
        return this;
    }
}
