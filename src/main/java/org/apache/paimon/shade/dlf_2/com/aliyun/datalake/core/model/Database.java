/*
 * A plain Lombok bean; @Data supplies accessors, equals, hashCode and toString for its four
 * fields.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.Map;

import lombok.Data;

/**
 * A database of a catalog.
 */
@Data
public class Database {

    private String name;

    private String description;

    private String locationUri;

    private Map<String, String> parameters;
}
