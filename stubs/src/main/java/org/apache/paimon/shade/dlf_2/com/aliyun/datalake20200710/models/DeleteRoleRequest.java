package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of DeleteRole (API 2020-07-10; stubs/, see README): drop a role.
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
