/*
 * Describes a role to create by three strings, inside the catalog set through AuthRequest.
 * roleName is the field that GetRoleRequest, DeleteRoleRequest and the grant and revoke role
 * requests use to point at a role; the other two are only stored here.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Creates a role.
 */
public class CreateRoleRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("DisplayName")
    public String displayName;

    @NameInMap("Description")
    public String description;

    public String getRoleName() {
        return roleName;
    }

    public CreateRoleRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public CreateRoleRequest setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public CreateRoleRequest setDescription(String description) {
        this.description = description;
        return this;
    }
}
