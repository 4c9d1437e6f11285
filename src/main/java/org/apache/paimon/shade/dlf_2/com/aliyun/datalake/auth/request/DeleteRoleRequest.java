/*
 * Identifies the role to delete by name alone, within the catalog set through AuthRequest;
 * setRoleName returns this for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Deletes a role.
 */
public class DeleteRoleRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    public String getRoleName() {
        return roleName;
    }

    public DeleteRoleRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }
}
