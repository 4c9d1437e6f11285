/*
 * Asks for the filtered columns of one principal on one table, in the catalog and for the
 * executing user from AuthRequest. The principal, databaseName and tableName fields match
 * SetColumnFilterRequest minus its column list, so the same three values address both calls.
 * Setters return this.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Reads the filtered columns of a principal on a table.
 */
public class GetColumnFilterRequest extends AuthRequest {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    public Principal getPrincipal() {
        return principal;
    }

    public GetColumnFilterRequest setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public GetColumnFilterRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public String getTableName() {
        return tableName;
    }

    public GetColumnFilterRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }
}
