package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GrantRoleToPrincipals (API 2024-07-05; stubs/, see README): give
 * a role to principals.
 */
public class GrantRoleToPrincipalsRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("Principals")
    public List<Principal> principals;

    public static GrantRoleToPrincipalsRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new GrantRoleToPrincipalsRequest());
    }
}
