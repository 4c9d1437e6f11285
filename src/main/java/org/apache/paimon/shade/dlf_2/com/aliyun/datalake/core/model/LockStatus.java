package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * The state of a lock (e.g. ACQUIRED) and its id.
 */
@Data
public class LockStatus {

    private Long lockId;

    private String lockState;
}
