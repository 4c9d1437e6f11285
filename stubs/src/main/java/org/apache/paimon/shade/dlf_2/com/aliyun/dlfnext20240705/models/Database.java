/*
 * Holds public fields only, unlike the SDK model, which also has a build method, getters and
 * setters.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.Map;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a database as the service keeps
 * it.
 */
public class Database extends TeaModel {
    @NameInMap("CatalogId")
    public String catalogId;

    @NameInMap("Name")
    public String name;

    @NameInMap("Description")
    public String description;

    @NameInMap("LocationUri")
    public String locationUri;

    @NameInMap("Parameters")
    public Map<String, String> parameters;

    @NameInMap("OwnerName")
    public String ownerName;

    @NameInMap("Privileges")
    public PrincipalPrivilegeSet privileges;

    @NameInMap("CreateTime")
    public Integer createTime;

    @NameInMap("UpdateTime")
    public Integer updateTime;
}
