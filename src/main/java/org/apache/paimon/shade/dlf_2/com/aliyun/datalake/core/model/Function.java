/*
 * A Lombok @Data bean. createTime is an Integer, so it is null when unset rather than zero.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * A function of a database.
 */
@Data
public class Function {

    private String functionName;

    private String databaseName;

    private String className;

    private String ownerName;

    private String functionType;

    private Integer createTime;
}
