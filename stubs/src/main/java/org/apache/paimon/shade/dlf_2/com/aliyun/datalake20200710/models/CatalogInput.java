package org.apache.paimon.shade.dlf_2.com.aliyun.datalake20200710.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2020-07-10; stubs/, see README): what a catalog is created from.
 */
public class CatalogInput extends TeaModel {
    @NameInMap("CatalogType")
    public String catalogType;

    @NameInMap("Description")
    public String description;

    @NameInMap("LocationUri")
    public String locationUri;

    @NameInMap("Owner")
    public String owner;

    @NameInMap("StorageType")
    public String storageType;

    @NameInMap("Parameters")
    public Map<String, String> parameters;
}
