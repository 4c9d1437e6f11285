package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of ListRoleUsers (API 2020-07-10; stubs/, see README): list the
 * users of a role.
 */
public class ListRoleUsersRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("RoleName")
    public String roleName;

    @NameInMap("NextPageToken")
    public String nextPageToken;

    @NameInMap("PageSize")
    public Integer pageSize;

    public static ListRoleUsersRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new ListRoleUsersRequest());
    }
}
