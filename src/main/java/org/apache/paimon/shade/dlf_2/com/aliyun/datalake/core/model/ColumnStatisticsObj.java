/*
 * A Lombok bean that Jackson fills in DlfMetaObjectConverterV1.toColumnStatisticsObj by matching
 * property names.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.Map;

import lombok.Data;

/**
 * Statistics of one column.
 */
@Data
public class ColumnStatisticsObj {

    private String columnName;

    private String columnType;

    private Map<String, Object> columnStatisticsData;
}
