package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * A function to create or update.
 */
@Data
public class FunctionInput {

    private String functionName;

    private String className;

    private String ownerName;

    private String functionType;
}
