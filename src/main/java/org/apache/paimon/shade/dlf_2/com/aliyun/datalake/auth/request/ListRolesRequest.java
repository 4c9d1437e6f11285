/*
 * Queries the roles in the catalog from AuthRequest whose names fit roleNamePattern. The pattern
 * is passed as a raw string, with no matching or escaping done in this class. pageSize is a boxed
 * Integer that may stay null, and setters return this for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Lists roles matching a name pattern, one page at a time.
 */
public class ListRolesRequest extends AuthRequest {
    @NameInMap("RoleNamePattern")
    public String roleNamePattern;

    @NameInMap("NextPageToken")
    public String nextPageToken;

    @NameInMap("PageSize")
    public Integer pageSize;

    public String getRoleNamePattern() {
        return roleNamePattern;
    }

    public ListRolesRequest setRoleNamePattern(String roleNamePattern) {
        this.roleNamePattern = roleNamePattern;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public ListRolesRequest setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public ListRolesRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
