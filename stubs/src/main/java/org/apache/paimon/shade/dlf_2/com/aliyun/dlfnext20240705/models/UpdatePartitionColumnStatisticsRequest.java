package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): the request of
 * UpdatePartitionColumnStatistics: column statistics of partitions.
 */
public class UpdatePartitionColumnStatisticsRequest extends TeaModel {
    @NameInMap("UpdateTablePartitionColumnStatisticsRequest")
    public UpdateTablePartitionColumnStatisticsRequest updateTablePartitionColumnStatisticsRequest;

    public UpdatePartitionColumnStatisticsRequest setUpdateTablePartitionColumnStatisticsRequest(UpdateTablePartitionColumnStatisticsRequest updateTablePartitionColumnStatisticsRequest) {
        this.updateTablePartitionColumnStatisticsRequest = updateTablePartitionColumnStatisticsRequest;
        return this;
    }
}
