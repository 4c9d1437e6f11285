/*
 * Holds one column pair of a foreign key, the referenced primary-key column and the referencing
 * column, with Lombok @Data generating the accessors.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * One column of a foreign key.
 */
@Data
public class SQLForeignKey {

    private String pkTableDb;

    private String pkTableName;

    private String pkColumnName;

    private String fkTableDb;

    private String fkTableName;

    private String fkColumnName;

    private Integer keySeq;

    private String fkName;

    private String pkName;
}
