/*
 * Removes each Principal in the list from the one named role, within the catalog from AuthRequest.
 * It mirrors GrantRoleToPrincipalsRequest field for field, so the same role name and list can be
 * handed to either. The list is stored, not copied.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Takes principals out of a role.
 */
public class RevokeRoleFromPrincipalsRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("Principals")
    public List<Principal> principals;

    public String getRoleName() {
        return roleName;
    }

    public RevokeRoleFromPrincipalsRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public List<Principal> getPrincipals() {
        return principals;
    }

    public RevokeRoleFromPrincipalsRequest setPrincipals(List<Principal> principals) {
        this.principals = principals;
        return this;
    }
}
