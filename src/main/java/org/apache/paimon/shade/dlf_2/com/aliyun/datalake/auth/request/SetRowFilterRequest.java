/*
 * Sends the principal, the table and the filter text for a row filter, with the catalog and
 * executing user from AuthRequest. The table is two strings rather than a Resource, matching
 * GetRowFilterRequest and DeleteRowFilterRequest. Setters return this for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Limits the rows of a table that a principal sees to those matching a filter.
 */
public class SetRowFilterRequest extends AuthRequest {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("TableName")
    public String tableName;

    /**
     * Filter expression as one opaque string; this class neither parses nor validates it, so it is
     * sent exactly as set.
     */
    @NameInMap("Filter")
    public String filter;

    public Principal getPrincipal() {
        return principal;
    }

    public SetRowFilterRequest setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public SetRowFilterRequest setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        return this;
    }

    public String getTableName() {
        return tableName;
    }

    public SetRowFilterRequest setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public String getFilter() {
        return filter;
    }

    public SetRowFilterRequest setFilter(String filter) {
        this.filter = filter;
        return this;
    }
}
