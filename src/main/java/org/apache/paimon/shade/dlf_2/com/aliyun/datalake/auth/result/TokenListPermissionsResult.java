/*
 * Result holder for one page: a list of principal–resource privilege sets and a string token. Its
 * fields are private, with setters that return the result for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import java.util.List;

/**
 * One page of grants and the token of the next page.
 */
public class TokenListPermissionsResult {
    private List<PrincipalResourcePermissions> principalResourcePermissionsList;

    /**
     * May be null when never set. The holder itself gives no meaning to null or empty.
     */
    private String nextPageToken;

    public List<PrincipalResourcePermissions> getPrincipalResourcePermissionsList() {
        return principalResourcePermissionsList;
    }

    public TokenListPermissionsResult setPrincipalResourcePermissionsList(List<PrincipalResourcePermissions> principalResourcePermissionsList) {
        this.principalResourcePermissionsList = principalResourcePermissionsList;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public TokenListPermissionsResult setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }
}
