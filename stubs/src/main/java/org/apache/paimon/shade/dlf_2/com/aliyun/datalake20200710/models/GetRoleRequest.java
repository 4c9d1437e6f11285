package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/** Stand-in for the SDK request of GetRole (API 2020-07-10; stubs/, see README): read a role. */
public class GetRoleRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("RoleName")
    public String roleName;

    public static GetRoleRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new GetRoleRequest());
    }
}
