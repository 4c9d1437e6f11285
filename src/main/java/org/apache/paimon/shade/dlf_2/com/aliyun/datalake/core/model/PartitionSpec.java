package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;

import lombok.Data;

/**
 * The values that name a partition.
 */
@Data
public class PartitionSpec {

    private List<String> values;
}
