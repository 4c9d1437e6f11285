package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/** Stand-in for the SDK reply body of ListPermissions (API 2020-07-10; stubs/, see README). */
public class ListPermissionsResponseBody extends ResultBody {
    @NameInMap("PrincipalResourcePermissionsList")
    public List<PrincipalResourcePermissions> principalResourcePermissionsList;

    @NameInMap("NextPageToken")
    public String nextPageToken;
}
