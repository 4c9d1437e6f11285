/*
 * Pages through the members of the named role in the catalog from AuthRequest. nextPageToken and
 * pageSize are only carried. pageSize is a boxed Integer so it can be left null, and no default or
 * bound is applied here. Setters return this for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Lists the members of a role, one page at a time.
 */
public class ListRoleUsersRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("NextPageToken")
    public String nextPageToken;

    @NameInMap("PageSize")
    public Integer pageSize;

    public String getRoleName() {
        return roleName;
    }

    public ListRoleUsersRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public ListRoleUsersRequest setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public ListRoleUsersRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
