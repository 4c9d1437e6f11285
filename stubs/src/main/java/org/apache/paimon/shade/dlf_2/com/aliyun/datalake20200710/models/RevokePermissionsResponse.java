package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/** Stand-in for the SDK reply of RevokePermissions (API 2020-07-10; stubs/, see README). */
public class RevokePermissionsResponse extends TeaModel {
    @NameInMap("body")
    public RevokePermissionsResponseBody body;
}
