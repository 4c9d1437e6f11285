/*
 * Pages through the roles held by one principal. The principal is named here by the string
 * principalArn rather than by a Principal object, as the grant and revoke role requests use. No
 * conversion between the two forms is done in this class, and paging fields are carried as given.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Lists the roles of a principal, one page at a time.
 */
public class ListUserRolesRequest extends AuthRequest {
    @NameInMap("PrincipalArn")
    public String principalArn;

    @NameInMap("NextPageToken")
    public String nextPageToken;

    @NameInMap("PageSize")
    public Integer pageSize;

    public String getPrincipalArn() {
        return principalArn;
    }

    public ListUserRolesRequest setPrincipalArn(String principalArn) {
        this.principalArn = principalArn;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public ListUserRolesRequest setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public ListUserRolesRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
