/*
 * Looks up one role by name within the catalog set through AuthRequest; setRoleName returns this
 * for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Reads a role.
 */
public class GetRoleRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    public String getRoleName() {
        return roleName;
    }

    public GetRoleRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }
}
