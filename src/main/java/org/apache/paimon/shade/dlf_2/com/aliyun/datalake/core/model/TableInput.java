/*
 * Holds the same fields as Table plus a cascade flag, as the body of a create or update request.
 * Lombok @Data generates the accessors, and because every field is an object type, a field left
 * unset stays null.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * A table or view to create or update.
 */
@Data
public class TableInput {

    private String databaseName;

    private String tableName;

    private String owner;

    private Integer createTime;

    private Integer lastAccessTime;

    private Integer retention;

    private StorageDescriptor sd;

    private List<FieldSchema> partitionKeys;

    private Map<String, String> parameters;

    private String viewOriginalText;

    private String viewExpandedText;

    private String tableType;

    private PrincipalPrivilegeSet privileges;

    private Boolean cascade;
}
