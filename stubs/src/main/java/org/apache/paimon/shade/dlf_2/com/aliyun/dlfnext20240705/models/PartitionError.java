package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a partition that a batch call
 * could not handle.
 */
public class PartitionError extends TeaModel {
    @NameInMap("PartitionValues")
    public List<String> partitionValues;

    @NameInMap("ErrorDetail")
    public ErrorDetail errorDetail;
}
