/*
 * Lombok @Data generates the accessors, equals and hashCode for the parameter map.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import java.util.Map;

import lombok.Data;

/**
 * Settings of a catalog.
 */
@Data
public class CatalogSettings {

    private Map<String, String> parameters;
}
