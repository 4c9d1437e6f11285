/*
 * Holds the database and table names that scope a permission call; CheckPermissionsRequest,
 * GrantPermissionsRequest, RevokePermissionsRequest and ListPermissionsRequest each carry one.
 * Setters return the same instance, so new Resource().setDatabaseName(db).setTableName(t) builds a
 * table resource in one expression.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * A catalog (no database), a database (no table) or a table.
 */
public class Resource extends TeaModel {
    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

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
}
