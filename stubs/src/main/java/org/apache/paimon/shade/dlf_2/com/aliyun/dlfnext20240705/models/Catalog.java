/*
 * Unlike the SDK class, this stub lacks build, setters and getters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a catalog as the service keeps
 * it.
 */
public class Catalog extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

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

    @NameInMap("CreateTime")
    public Integer createTime;

    @NameInMap("UpdateTime")
    public Integer updateTime;
}
