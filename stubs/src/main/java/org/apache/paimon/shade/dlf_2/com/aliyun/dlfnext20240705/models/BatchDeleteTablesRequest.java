/*
 * Unlike the SDK class, this stub has no build factory and no getters; it has only setters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of BatchDeleteTables (API 2024-07-05; stubs/, see README): drop
 * several tables.
 */
public class BatchDeleteTablesRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableNames")
    public List<String> tableNames;

    @NameInMap("IfExists")
    public Boolean ifExists;

    public BatchDeleteTablesRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public BatchDeleteTablesRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public BatchDeleteTablesRequest setTableNames(List<String> tableNames) {
        this.tableNames = tableNames;
        return this;
    }

    public BatchDeleteTablesRequest setIfExists(Boolean ifExists) {
        this.ifExists = ifExists;
        return this;
    }
}
