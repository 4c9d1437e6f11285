/*
 * Adds each entry of the users list to one named role. Like GrantRoleToPrincipalsRequest, the list
 * holds Principal objects, but it is sent under the key Users rather than Principals. Catalog and
 * executing user come from AuthRequest.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Makes users members of a role.
 */
public class GrantRoleToUsersRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("Users")
    public List<Principal> users;

    public String getRoleName() {
        return roleName;
    }

    public GrantRoleToUsersRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public List<Principal> getUsers() {
        return users;
    }

    public GrantRoleToUsersRequest setUsers(List<Principal> users) {
        this.users = users;
        return this;
    }
}
