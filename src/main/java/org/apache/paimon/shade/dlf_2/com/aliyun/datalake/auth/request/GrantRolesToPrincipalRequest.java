/*
 * Adds one Principal to every role named in roleNames, within the catalog from AuthRequest. Roles
 * are passed as name strings, not objects. The list reference is stored as given, so changing the
 * caller's list before sending changes the request.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.Principal;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Makes a principal a member of roles.
 */
public class GrantRolesToPrincipalRequest extends AuthRequest {
    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("RoleNames")
    public List<String> roleNames;

    public Principal getPrincipal() {
        return principal;
    }

    public GrantRolesToPrincipalRequest setPrincipal(Principal principal) {
        this.principal = principal;
        return this;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public GrantRolesToPrincipalRequest setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
        return this;
    }
}
