/*
 * Removes each Principal in the users list from one named role. It mirrors GrantRoleToUsersRequest
 * and sends the list under the key Users. Catalog and executing user come from AuthRequest, whose
 * setters do not chain.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Takes users out of a role.
 */
public class RevokeRoleFromUsersRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("Users")
    public List<Principal> users;

    public String getRoleName() {
        return roleName;
    }

    public RevokeRoleFromUsersRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public List<Principal> getUsers() {
        return users;
    }

    public RevokeRoleFromUsersRequest setUsers(List<Principal> users) {
        this.users = users;
        return this;
    }
}
