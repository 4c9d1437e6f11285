package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * An object to lock: a table, or a partition of it.
 */
@Data
public class LockObj {

    private String catalogId;

    private String databaseName;

    private String tableName;

    private String partitionName;
}
