package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.Map;

import lombok.Data;

/**
 * The serializer of a table or partition.
 */
@Data
public class SerDeInfo {

    private String name;

    private String serializationLib;

    private Map<String, String> parameters;
}
