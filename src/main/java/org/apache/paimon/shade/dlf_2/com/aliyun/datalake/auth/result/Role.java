/*
 * Tea model of a role with four strings (name, ARN, display name, description) and two Integer
 * times. Every field has a getter and a setter that returns the role for chaining. Each field is
 * public and is mapped under its @NameInMap key.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * A role: its name, ARN (a principal that grants can name), display name and description.
 */
public class Role extends TeaModel {
    @NameInMap("RoleName")
    public String roleName;

    /**
     * Kept as a plain string; this class does not parse or check its form.
     */
    @NameInMap("RoleArn")
    public String roleArn;

    @NameInMap("DisplayName")
    public String displayName;

    @NameInMap("Description")
    public String description;

    /**
     * Boxed Integer, so it is null when never set. Callers that unbox it must check for that
     * first.
     */
    @NameInMap("CreateTime")
    public Integer createTime;

    /**
     * Same boxed type as createTime; the two are set independently.
     */
    @NameInMap("UpdateTime")
    public Integer updateTime;

    public String getRoleName() {
        return roleName;
    }

    public Role setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getRoleArn() {
        return roleArn;
    }

    public Role setRoleArn(String roleArn) {
        this.roleArn = roleArn;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Role setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public Role setDescription(String description) {
        this.description = description;
        return this;
    }

    public Integer getCreateTime() {
        return createTime;
    }

    public Role setCreateTime(Integer createTime) {
        this.createTime = createTime;
        return this;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }

    public Role setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
        return this;
    }
}
