package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of AbortLock (API 2020-07-10; stubs/, see README): drop a lock in
 * any state.
 */
public class AbortLockRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("LockId")
    public Long lockId;

    public AbortLockRequest setLockId(Long lockId) {
        this.lockId = lockId;
        return this;
    }
}
