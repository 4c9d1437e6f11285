package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * A catalog (no database), a database (no table), a table, or columns of a table.
 */
public class Resource extends TeaModel {
    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    @NameInMap("ColumnNames")
    public List<String> columnNames;

    public String getDatabaseName() {
        return databaseName;
    }

    public Resource setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public String getTableName() {
        return tableName;
    }

    public Resource setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public List<String> getColumnNames() {
        return columnNames;
    }

    public Resource setColumnNames(List<String> columnNames) {
        this.columnNames = columnNames;
        return this;
    }
}
