package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

import lombok.Data;

/**
 * A DLF catalog: its id, type (e.g. PAIMON), storage type and location.
 */
@Data
public class Catalog {

    private String catalogId;

    private String catalogType;

    private String storageType;

    private String locationUri;

    private String description;
}
