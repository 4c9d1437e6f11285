package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a lock and its state (ACQUIRED
 * or WAITING).
 */
public class LockStatus extends TeaModel {
    @NameInMap("LockId")
    public Long lockId;

    @NameInMap("LockState")
    public String lockState;

    public Long getLockId() {
        return this.lockId;
    }

    public String getLockState() {
        return this.lockState;
    }
}
