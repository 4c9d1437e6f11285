/*
 * Unlike the SDK class, this stub has no build factory and no getters; it has only setters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of BatchCreateTables (API 2024-07-05; stubs/, see README): create
 * several tables.
 */
public class BatchCreateTablesRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableInputs")
    public List<TableInput> tableInputs;

    @NameInMap("IfNotExists")
    public Boolean ifNotExists;

    public BatchCreateTablesRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public BatchCreateTablesRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public BatchCreateTablesRequest setTableInputs(List<TableInput> tableInputs) {
        this.tableInputs = tableInputs;
        return this;
    }

    public BatchCreateTablesRequest setIfNotExists(Boolean ifNotExists) {
        this.ifNotExists = ifNotExists;
        return this;
    }
}
