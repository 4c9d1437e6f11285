package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of BatchRevokePermissions (API 2024-07-05; stubs/, see README):
 * revoke several privileges.
 */
public class BatchRevokePermissionsRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("GrantRevokeEntries")
    public List<GrantRevokeEntry> grantRevokeEntries;

    public static BatchRevokePermissionsRequest build(Map<String, ?> map) {
        return TeaModel.build(map, new BatchRevokePermissionsRequest());
    }
}
