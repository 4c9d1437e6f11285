/*
 * Removes one user, held as a Principal under the key User, from each named role. It mirrors
 * GrantRolesToUserRequest field for field, with setters returning this. Catalog and executing user
 * are set through AuthRequest.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Takes a user out of roles.
 */
public class RevokeRolesFromUserRequest extends AuthRequest {
    @NameInMap("User")
    public Principal user;

    @NameInMap("RoleNames")
    public List<String> roleNames;

    public Principal getUser() {
        return user;
    }

    public RevokeRolesFromUserRequest setUser(Principal user) {
        this.user = user;
        return this;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public RevokeRolesFromUserRequest setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
        return this;
    }
}
