package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.Map;

import lombok.Data;

/**
 * A table that a batch call could not handle, with the reason.
 */
@Data
public class TableError {

    private String tableName;

    private Map<String, Object> errorDetail;
}
