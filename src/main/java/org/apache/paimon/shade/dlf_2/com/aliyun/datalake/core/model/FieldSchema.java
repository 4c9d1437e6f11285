package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.Map;

import lombok.Data;

/**
 * A column: name, type and comment.
 */
@Data
public class FieldSchema {

    private String name;

    private String type;

    private String comment;

    private Map<String, String> parameters;
}
