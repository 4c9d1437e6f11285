package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of GetAsyncTaskStatus (API 2020-07-10; stubs/, see README): read
 * the state of an asynchronous task.
 */
public class GetAsyncTaskStatusRequest extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("TaskId")
    public String taskId;

    public GetAsyncTaskStatusRequest setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public GetAsyncTaskStatusRequest setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }
}
