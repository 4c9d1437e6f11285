/*
 * Unlike the SDK class, this stub lacks the build factory and getters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of BatchUpdateTables (API 2024-07-05; stubs/, see README): alter
 * several tables.
 */
public class BatchUpdateTablesRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableInputs")
    public List<TableInput> tableInputs;

    public BatchUpdateTablesRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public BatchUpdateTablesRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public BatchUpdateTablesRequest setTableInputs(List<TableInput> tableInputs) {
        this.tableInputs = tableInputs;
        return this;
    }
}
