/*
 * Removes one Principal from every role named in roleNames, within the catalog from AuthRequest.
 * Its fields and keys are those of GrantRolesToPrincipalRequest, so the same principal and name
 * list can be moved across to reverse that call.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Takes a principal out of roles.
 */
public class RevokeRolesFromPrincipalRequest extends AuthRequest {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("RoleNames")
    public List<String> roleNames;

    public Principal getPrincipal() {
        return principal;
    }

    public RevokeRolesFromPrincipalRequest setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public RevokeRolesFromPrincipalRequest setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
        return this;
    }
}
