/*
 * Result holder for one page of Role models plus a token string. It has private fields and setters
 * that return the result for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import java.util.List;

/**
 * One page of roles and the token of the next page.
 */
public class TokenListRolesResult {
    private List<Role> roles;

    private String nextPageToken;

    public List<Role> getRoles() {
        return roles;
    }

    public TokenListRolesResult setRoles(List<Role> roles) {
        this.roles = roles;
        return this;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public TokenListRolesResult setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
        return this;
    }
}
