/*
 * The read-side partition bean. DlfMetaObjectConverter.partition2PartitionInput copies its fields
 * onto a PartitionInput, which has the same nine fields.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * A partition of a table.
 */
@Data
public class Partition {

    private String databaseName;

    private String tableName;

    private List<String> values;

    private Integer createTime;

    private Integer lastAccessTime;

    private Integer lastAnalyzedTime;

    private StorageDescriptor sd;

    private Map<String, String> parameters;

    private PrincipalPrivilegeSet privileges;
}
