package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import java.util.List;

/**
 * One page of the members of a role and the token of the next page.
 */
public class TokenListRoleUsersResult {
    private List<UserRole> userRoles;

    private String nextPageToken;

    public List<UserRole> getUserRoles() {
        return userRoles;
    }

    public TokenListRoleUsersResult setUserRoles(List<UserRole> userRoles) {
        this.userRoles = userRoles;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public TokenListRoleUsersResult setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }
}
