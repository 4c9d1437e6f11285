package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;
import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.teaopenapi.models.ResultBody;

/**
 * Stand-in for the SDK reply body of GetPartitionColumnStatistics (API 2024-07-05; stubs/, see
 * README).
 */
public class GetPartitionColumnStatisticsResponseBody extends ResultBody {
    @NameInMap("PartitionStatisticsMap")
    public Map<String, List<ColumnStatisticsObj>> partitionStatisticsMap;
}
