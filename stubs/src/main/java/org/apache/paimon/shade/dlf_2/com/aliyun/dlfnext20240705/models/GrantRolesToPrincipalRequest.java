package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GrantRolesToPrincipal (API 2024-07-05; stubs/, see README): give
 * a principal roles.
 */
public class GrantRolesToPrincipalRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("Principal")
    public Principal principal;

    @NameInMap("RoleNames")
    public List<String> roleNames;

    public static GrantRolesToPrincipalRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new GrantRolesToPrincipalRequest());
    }
}
