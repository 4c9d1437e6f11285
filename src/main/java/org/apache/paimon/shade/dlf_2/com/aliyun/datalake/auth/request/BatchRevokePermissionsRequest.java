/*
 * Sends GrantRevokeEntry items to be revoked together. It uses the same entry type as
 * BatchGrantPermissionsRequest, so one list can feed either call. Catalog and executing user come
 * from AuthRequest, whose void setters cannot be chained the way setGrantRevokeEntries can.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.request;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.auth.result.GrantRevokeEntry;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;

/**
 * Revokes several privileges at once.
 */
public class BatchRevokePermissionsRequest extends AuthRequest {
    @NameInMap("GrantRevokeEntries")
    public List<GrantRevokeEntry> grantRevokeEntries;

    public List<GrantRevokeEntry> getGrantRevokeEntries() {
        return grantRevokeEntries;
    }

    public BatchRevokePermissionsRequest setGrantRevokeEntries(List<GrantRevokeEntry> grantRevokeEntries) {
        this.grantRevokeEntries = grantRevokeEntries;
        return this;
    }
}
