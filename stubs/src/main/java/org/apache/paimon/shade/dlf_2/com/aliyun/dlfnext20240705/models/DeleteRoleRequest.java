package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of DeleteRole (API 2024-07-05; stubs/, see README): drop a role.
 */
public class DeleteRoleRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("RoleName")
    public String roleName;

    public static DeleteRoleRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new DeleteRoleRequest());
    }
}
