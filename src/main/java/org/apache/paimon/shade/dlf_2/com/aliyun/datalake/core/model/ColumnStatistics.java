package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Statistics of the columns of a table or partition.
 */
@Data
public class ColumnStatistics {

    private Map<String, Object> columnStatisticsDesc;

    private List<ColumnStatisticsObj> columnStatisticsObjList;
}
