package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): the state of an asynchronous
 * task.
 */
public class TaskStatus extends TeaModel {
    @NameInMap("Status")
    public String status;

    @NameInMap("Message")
    public String message;
}
