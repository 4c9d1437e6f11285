package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of UpdateRole (API 2020-07-10; stubs/, see README): alter a role.
 */
public class UpdateRoleRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("DisplayName")
    public String displayName;

    @NameInMap("Description")
    public String description;

    public static UpdateRoleRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new UpdateRoleRequest());
    }
}
