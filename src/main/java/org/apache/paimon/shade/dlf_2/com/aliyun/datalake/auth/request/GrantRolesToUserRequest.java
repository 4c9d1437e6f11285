/*
 * Adds one user, held as a Principal, to each named role. It matches GrantRolesToPrincipalRequest
 * except that the principal is sent under the key User. Catalog and executing user come from
 * AuthRequest.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Makes a user a member of roles.
 */
public class GrantRolesToUserRequest extends AuthRequest {
    @NameInMap("User")
    public Principal user;

    @NameInMap("RoleNames")
    public List<String> roleNames;

    public Principal getUser() {
        return user;
    }

    public GrantRolesToUserRequest setUser(Principal user) {
        this.user = user;
        return this;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public GrantRolesToUserRequest setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
        return this;
    }
}
