/*
 * Tea model linking a principal ARN to a role name. It has public fields mapped under their
 * @NameInMap keys and setters that return the object for chaining.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * A principal's membership in a role.
 */
public class UserRole extends TeaModel {
    /**
     * Identifies the principal by ARN string, whereas the role is named by plain name.
     */
    @NameInMap("PrincipalArn")
    public String principalArn;

    @NameInMap("RoleName")
    public String roleName;

    public String getPrincipalArn() {
        return principalArn;
    }

    public UserRole setPrincipalArn(String principalArn) {
        this.principalArn = principalArn;
        return this;
    }

    public String getRoleName() {
        return roleName;
    }

    public UserRole setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }
}
