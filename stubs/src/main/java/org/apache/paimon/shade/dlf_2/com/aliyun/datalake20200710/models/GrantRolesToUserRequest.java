package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GrantRolesToUser (API 2020-07-10; stubs/, see README): give a
 * user roles.
 */
public class GrantRolesToUserRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("User")
    public Principal user;

    @NameInMap("RoleNames")
    public List<String> roleNames;

    public static GrantRolesToUserRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new GrantRolesToUserRequest());
    }
}
