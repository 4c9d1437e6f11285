package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Skewed columns and values of a table or partition.
 */
@Data
public class SkewedInfo {

    private List<String> skewedColNames;

    private List<List<String>> skewedColValues;

    private Map<String, String> skewedColValueLocationMaps;
}
