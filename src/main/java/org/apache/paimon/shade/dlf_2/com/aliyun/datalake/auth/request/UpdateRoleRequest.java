/*
 * Request model with three string fields: role name, display name and description. Each field has
 * a getter and a setter that returns the request, so the calls can be chained.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Changes the display name and description of a role.
 */
public class UpdateRoleRequest extends AuthRequest {
    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("DisplayName")
    public String displayName;

    @NameInMap("Description")
    public String description;

    public String getRoleName() {
        return roleName;
    }

    public UpdateRoleRequest setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public UpdateRoleRequest setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public UpdateRoleRequest setDescription(String description) {
        this.description = description;
        return this;
    }
}
