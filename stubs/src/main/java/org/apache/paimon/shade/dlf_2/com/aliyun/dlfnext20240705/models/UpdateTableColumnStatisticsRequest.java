package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK request of UpdateTableColumnStatistics (API 2024-07-05; stubs/, see
 * README): store column statistics of a table.
 */
public class UpdateTableColumnStatisticsRequest extends TeaModel {
    @NameInMap("UpdateTablePartitionColumnStatisticsRequest")
    public UpdateTablePartitionColumnStatisticsRequest updateTablePartitionColumnStatisticsRequest;

    public UpdateTableColumnStatisticsRequest setUpdateTablePartitionColumnStatisticsRequest(UpdateTablePartitionColumnStatisticsRequest updateTablePartitionColumnStatisticsRequest) {
        this.updateTablePartitionColumnStatisticsRequest = updateTablePartitionColumnStatisticsRequest;
        return this;
    }
}
