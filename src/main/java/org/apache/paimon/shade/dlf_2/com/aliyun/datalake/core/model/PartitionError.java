package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * A partition that a batch call could not handle, with the reason.
 */
@Data
public class PartitionError {

    private List<String> partitionValues;

    private Map<String, Object> errorDetail;
}
