package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * The state of an asynchronous task.
 */
@Data
public class TaskStatus {

    private String taskId;

    private String status;

    private String message;
}
