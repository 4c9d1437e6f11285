/*
 * Request model that names a role and carries a list of principals under the key Users, with
 * chaining setters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Sets the users of a role.
 */
public class UpdateRoleUsersRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("Users")
    public List<Principal> users;

    public String getRoleName() {
        return roleName;
    }

    public UpdateRoleUsersRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public List<Principal> getUsers() {
        return users;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it show up in the request.
     */
    public UpdateRoleUsersRequest setUsers(List<Principal> users) {
        this.users = users;
        return this;
    }
}
