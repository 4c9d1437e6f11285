/*
 * Sends the principal, the table and the column names to mask, with the catalog and executing user
 * from AuthRequest. Its fields and keys match SetColumnFilterRequest exactly, so only the class
 * chosen tells the two apart. GetColumnMaskRequest and DeleteColumnMaskRequest address the same
 * mask by principal and table alone.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Masks columns of a table for a principal.
 */
public class SetColumnMaskRequest extends AuthRequest {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    /**
     * Names are stored by reference as given, with no check for duplicates, empty values or null.
     */
    @NameInMap("ColumnNames")
    public List<String> columnNames;

    public Principal getPrincipal() {
        return principal;
    }

    public SetColumnMaskRequest setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public SetColumnMaskRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public String getTableName() {
        return tableName;
    }

    public SetColumnMaskRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public List<String> getColumnNames() {
        return columnNames;
    }

    public SetColumnMaskRequest setColumnNames(List<String> columnNames) {
        this.columnNames = columnNames;
        return this;
    }
}
