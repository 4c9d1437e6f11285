package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of RevokeRolesFromUser (API 2024-07-05; stubs/, see README): take
 * roles from a user.
 */
public class RevokeRolesFromUserRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("User")
    public Principal user;

    @NameInMap("RoleNames")
    public List<String> roleNames;

    public static RevokeRolesFromUserRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new RevokeRolesFromUserRequest());
    }
}
