package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of ListRoles (API 2024-07-05; stubs/, see README): list roles page
 * by page.
 */
public class ListRolesRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("RoleNamePattern")
    public String roleNamePattern;

    @NameInMap("NextPageToken")
    public String nextPageToken;

    @NameInMap("PageSize")
    public Integer pageSize;

    public static ListRolesRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new ListRolesRequest());
    }
}
