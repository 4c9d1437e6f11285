package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import java.util.List;

/**
 * One page of the roles of a principal and the token of the next page.
 */
public class TokenListUserRolesResult {
    private List<UserRole> userRoles;

    private String nextPageToken;

    public List<UserRole> getUserRoles() {
        return userRoles;
    }

    public TokenListUserRolesResult setUserRoles(List<UserRole> userRoles) {
        this.userRoles = userRoles;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public TokenListUserRolesResult setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }
}
