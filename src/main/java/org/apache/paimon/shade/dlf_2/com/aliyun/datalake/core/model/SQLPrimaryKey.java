package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * One column of a primary key.
 */
@Data
public class SQLPrimaryKey {

    private String tableDb;

    private String tableName;

    private String columnName;

    private Integer keySeq;

    private String pkName;
}
