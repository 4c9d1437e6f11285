package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GrantRoleToUsers (API 2020-07-10; stubs/, see README): give a
 * role to users.
 */
public class GrantRoleToUsersRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("Users")
    public List<Principal> users;

    public static GrantRoleToUsersRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new GrantRoleToUsersRequest());
    }
}
