package org.apache.paimon.shade.dlf_2.com.aliyun.dlfnext20240705.models;

import java.util.List;

import org.apache.paimon.shade.dlf_2.com.aliyun.tea.NameInMap;
import org.apache.paimon.shade.dlf_2.com.aliyun.tea.TeaModel;

/**
 * Stand-in for the SDK model (API 2024-07-05; stubs/, see README): a function as the service keeps
 * it.
 */
public class Function extends TeaModel {
    @NameInMap("DatabaseName")
    public String databaseName;

    @NameInMap("FunctionName")
    public String functionName;

    @NameInMap("ClassName")
    public String className;

    @NameInMap("OwnerName")
    public String ownerName;

    @NameInMap("OwnerType")
    public String ownerType;

    @NameInMap("FunctionType")
    public String functionType;

    @NameInMap("ResourceUris")
    public List<ResourceUri> resourceUris;

    @NameInMap("CreateTime")
    public Integer createTime;
}
