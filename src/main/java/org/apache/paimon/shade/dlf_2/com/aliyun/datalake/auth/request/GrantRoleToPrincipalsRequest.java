/*
 * Adds each Principal in the list to the one named role, within the catalog from AuthRequest. It
 * is the one-role, many-principal counterpart of GrantRolesToPrincipalRequest, which takes one
 * principal and many role names. The list reference is stored as given, not copied.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Makes principals members of a role.
 */
public class GrantRoleToPrincipalsRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("Principals")
    public List<Principal> principals;

    public String getRoleName() {
        return roleName;
    }

    public GrantRoleToPrincipalsRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public List<Principal> getPrincipals() {
        return principals;
    }

    public GrantRoleToPrincipalsRequest setPrincipals(List<Principal> principals) {
        this.principals = principals;
        return this;
    }
}
