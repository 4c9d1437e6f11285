/*
 * Request model that names a role and carries a list of principals for it, with setters that
 * return the request for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Sets the principals of a role.
 */
public class UpdateRolePrincipalsRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("Principals")
    public List<Principal> principals;

    public String getRoleName() {
        return roleName;
    }

    public UpdateRolePrincipalsRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public List<Principal> getPrincipals() {
        return principals;
    }

    /**
     * Stores the given list by reference; a null list is stored as it is.
     */
    public UpdateRolePrincipalsRequest setPrincipals(List<Principal> principals) {
        this.principals = principals;
        return this;
    }
}
